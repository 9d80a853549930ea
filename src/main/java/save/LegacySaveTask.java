/*
 * Writes the bitmap as a JPEG at quality 100 to name inside dir, creating the directory first; any
 * error is printed and then dropped.
 */
package save;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves a bitmap as a JPEG file in dir (before Android 10).
 */
public class LegacySaveTask implements Runnable {
    public final Bitmap bitmap;
    public final String name;
    public final String dir;

    public LegacySaveTask(Bitmap bitmap, String name, String dir) {
        this.bitmap = bitmap;
        this.name = name;
        this.dir = dir;
    }

    @Override
    public void run() {
        // Returns false when dir already exists; that result is ignored, and opening the file
        // below fails if the folder is still missing.
        new File(dir).mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
