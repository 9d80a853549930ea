/*
 * Fragment without UI that keeps one Runnable per request code and runs it only when every
 * requested permission was granted.
 */
package permission;

import android.app.Fragment;
import android.content.pm.PackageManager;

import java.util.HashMap;

/**
 * Headless fragment that runs the callback of a permission request once it is granted.
 */
public final class PermissionFragment extends Fragment {
    public final HashMap<Integer, Runnable> callbacks = new HashMap<>();

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                // One denial returns here and leaves the callback in the map.
                return;
            }
        }
        // An empty result runs nothing and keeps the entry; otherwise the entry is removed, so it
        // runs at most once.
        Runnable callback = grantResults.length > 0 ? callbacks.remove(requestCode) : null;
        if (callback != null) {
            callback.run();
        }
    }
}
