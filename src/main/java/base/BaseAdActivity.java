package base;

import android.view.View;
import android.widget.FrameLayout;

import adsdk.BannerAd;

/**
 * A screen with a banner: the banner shows in getAdContainer() while the user is not pro, and
 * onAdClosed() runs when a banner it showed closes.
 */
public abstract class BaseAdActivity extends BaseActivity {
    public abstract FrameLayout getAdContainer();

    public abstract void onAdClosed();

    @Override
    protected void onResume() {
        super.onResume();
        FrameLayout container = getAdContainer();
        // Checked on every resume, so a purchase made on another screen removes the banner on
        // return.
        if (App.getPrefs().getBoolean("PAYMENT_IS_PRO", false)) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        } else if (container.getChildCount() == 0) {
            container.setVisibility(View.VISIBLE);
            container.addView(new BannerAd(this, this::onAdClosed));
        }
    }
}
