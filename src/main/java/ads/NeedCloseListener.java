package ads;

import android.app.AlertDialog;

/** Closes the reward dialog once the ad is done with it. */
public final class NeedCloseListener implements Runnable {
    public final int kind;
    private final AlertDialog dialog;

    public NeedCloseListener(int kind, AlertDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Only dismisses; RewardDialogView runs this before the AdRewardedListener records the
        // reward.
        dialog.dismiss();
    }
}
