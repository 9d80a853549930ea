package ads;

import android.content.DialogInterface;

/** Cancelling the reward dialog does nothing more. */
public final class NoOpCancelListener implements DialogInterface.OnCancelListener {
    /**
     * Cancelling records no reward and runs no callback.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
