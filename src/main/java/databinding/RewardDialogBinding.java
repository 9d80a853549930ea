/*
 * Holds the four views of dialog_reward; RewardDialogView passes them in once, after inflating the
 * layout.
 */
package databinding;

import android.widget.Button;
import android.widget.TextView;

/** Views of dialog_reward. */
public final class RewardDialogBinding {
    public final TextView tvDesc;
    public final Button watchButton, freeButton, closeButton;

    public RewardDialogBinding(TextView tvDesc, Button watchButton, Button freeButton, Button closeButton) {
        this.tvDesc = tvDesc;
        this.watchButton = watchButton;
        this.freeButton = freeButton;
        this.closeButton = closeButton;
    }
}
