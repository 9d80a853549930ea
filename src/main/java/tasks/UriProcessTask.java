package tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.zenmevan.diystickers.MainActivity;

import java.io.InputStream;

/** Decodes the image at uri and adds it to the merge; a null uri or unreadable image adds nothing. */
public final class UriProcessTask implements Runnable {
    private final Uri uri;
    public final int kind;
    private final MainActivity activity;

    public UriProcessTask(Uri uri, int kind, MainActivity activity) {
        this.uri = uri;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (uri == null) {
            return;
        }
        Bitmap bitmap = null;
        // The stream closes even when decoding fails; an unreadable or non-image source leaves
        // bitmap null and adds nothing.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap != null) {
            activity.getBinding().ivEmoji.addImage(bitmap);
        }
    }
}
