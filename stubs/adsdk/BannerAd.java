// Stand-in for the banner-ad SDK: a labelled box where the ad would be; tapping it closes it.
package adsdk;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public final class BannerAd extends TextView {
    public BannerAd(Context context, Runnable onClosed) {
        super(context);
        setText("Ad (tap to close)");
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFE0E0E0);
        setTextColor(0xFF212121);
        setPadding(0, 24, 0, 24);
        setOnClickListener(v -> {
            ((ViewGroup) getParent()).removeView(this);
            onClosed.run();
        });
    }
}
