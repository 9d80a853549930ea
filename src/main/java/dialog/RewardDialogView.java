/*
 * Content of the reward dialog: it inflates dialog_reward into itself and wires the buttons. Watch
 * shows the rewarded ad with adShowListener. When the ad completes, needCloseListener closes the
 * dialog and then adRewardedListener handles the reward, in that order. The setters only store
 * listeners, so they must be called before watch is clicked.
 */
package dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zenmevan.diystickers.R;

import adsdk.RewardedAd;
import ads.AdRewardedListener;
import ads.AdShowListener;
import ads.JustCloseListener;
import ads.NeedCloseListener;
import databinding.RewardDialogBinding;

/**
 * The reward dialog's content: a description, a watch-ad button, the free button (shown only once
 * it has a listener) and a close button.
 */
public final class RewardDialogView extends FrameLayout {
    public final RewardDialogBinding binding;
    private NeedCloseListener needCloseListener;
    private AdRewardedListener adRewardedListener;
    private AdShowListener adShowListener;

    public RewardDialogView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.dialog_reward, this, true);
        binding = new RewardDialogBinding(findViewById(R.id.tvDesc), findViewById(R.id.watchButton),
                findViewById(R.id.freeButton), findViewById(R.id.closeButton));
        // The listener fields are read when the ad is shown and when it completes, not at wiring
        // time, so setters called after construction still take effect.
        binding.watchButton.setOnClickListener(v -> RewardedAd.show(adShowListener, () -> {
            needCloseListener.run();
            adRewardedListener.run();
        }));
        getViewTreeObserver().addOnPreDrawListener(() -> {
            // Checked before every draw: the free button stays hidden until some code gives
            // binding.freeButton a click listener, then it shows on the next frame.
            binding.freeButton.setVisibility(binding.freeButton.hasOnClickListeners() ? VISIBLE : GONE);
            return true;
        });
    }

    public void setNeedCloseListener(NeedCloseListener listener) {
        needCloseListener = listener;
    }

    public void setJustCloseListener(JustCloseListener listener) {
        // The close handler goes straight onto the button instead of being stored.
        binding.closeButton.setOnClickListener(listener);
    }

    public void setAdRewardedListener(AdRewardedListener listener) {
        adRewardedListener = listener;
    }

    public void setAdShowListener(AdShowListener listener) {
        adShowListener = listener;
    }

    public void setDesc(String desc) {
        binding.tvDesc.setText(desc);
    }
}
