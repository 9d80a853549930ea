/*
 * Adds a new row to MediaStore's external images with the display name, a JPEG mime type and the
 * Pictures relative path, then writes a quality-100 JPEG to the uri that insert returns. It uses
 * App.appContext, so App.onCreate must have run first.
 */
package save;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.OutputStream;

import base.App;

/**
 * Saves a bitmap as a JPEG into MediaStore's Pictures (Android 10 and later).
 */
public final class MediaStoreSaveTask implements Runnable {
    private final Bitmap bitmap;
    private final String name;

    public MediaStoreSaveTask(Bitmap bitmap, String name) {
        this.bitmap = bitmap;
        this.name = name;
    }

    @Override
    public void run() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH exists only from API 29, so this task suits Android 10 and later.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        ContentResolver resolver = App.appContext.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
