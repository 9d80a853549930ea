/*
 * Click handler for the reward dialog's free button. It records a reward through RewardRecord.add,
 * dismisses the dialog and then invokes the callback, so the callback runs with the dialog already
 * closed.
 */
package ads;

import android.app.AlertDialog;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The free button: records a use, closes the dialog and runs the callback. */
public final class FreeButtonClickListener implements View.OnClickListener {
    public final Object payload;
    private final Function0<Unit> callback;
    private final AlertDialog dialog;

    public FreeButtonClickListener(Object payload, Function0<Unit> callback, AlertDialog dialog) {
        this.payload = payload;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        RewardRecord.add();
        dialog.dismiss();
        callback.invoke();
    }
}
