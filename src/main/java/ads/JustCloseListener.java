/*
 * Click handler that only dismisses the given dialog; it records no reward and runs no callback.
 */
package ads;

import android.app.AlertDialog;
import android.view.View;

/** The dialog's close control. */
public final class JustCloseListener implements View.OnClickListener {
    private final AlertDialog dialog;

    public JustCloseListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
