/*
 * Show callback for the rewarded ad: running it only writes a debug log line; payload is stored
 * but not read.
 */
package ads;

import android.util.Log;

/** Told when the rewarded ad shows. */
public final class AdShowListener implements Runnable {
    public final Object payload;

    public AdShowListener(Object payload) {
        this.payload = payload;
    }

    @Override
    public void run() {
        Log.d("AdShowListener", "rewarded ad shown");
    }
}
