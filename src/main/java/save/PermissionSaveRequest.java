package save;

import android.graphics.Bitmap;

/**
 * The legacy save, run once the storage permission is granted.
 */
public final class PermissionSaveRequest extends LegacySaveTask {
    /**
     * Same save as LegacySaveTask; only the type differs.
     */
    public PermissionSaveRequest(Bitmap bitmap, String name, String dir) {
        super(bitmap, name, dir);
    }
}
