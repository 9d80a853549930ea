/*
 * Keeps one fixed cache file under share/ and hands it out as a content URI through FileProvider
 * rather than as a file path.
 */
package util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shares a bitmap: writes it as PNG to the cache and sends it through an ACTION_SEND chooser.
 */
public final class SaveBitmapTask implements Runnable {
    private final Activity activity;
    private final Bitmap bitmap;

    public SaveBitmapTask(Activity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        File dir = new File(activity.getCacheDir(), "share");
        // The return value is ignored; if the folder cannot be made, opening the stream below
        // fails and run returns early.
        dir.mkdirs();
        // A fixed name means each share overwrites the previous file.
        File file = new File(dir, "sticker.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // The authority must match a FileProvider declared for this package with a path covering
        // cache/share, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(send, null));
    }
}
