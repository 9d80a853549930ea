/*
 * Holds the settings screen's views, each set once in the constructor. The SettingItemView rows
 * and the GetProTopView banner are custom views built in code, and tvVersion is a plain TextView.
 */
package binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.kolacbb.base.view.GetProTopView;
import com.github.kolacbb.base.view.SettingItemView;

/** Views of activity_setting. */
public final class ActivitySettingBinding {
    public final LinearLayout root;
    public final ImageView ivBack;
    public final LinearLayout llTitleBar;
    /**
     * Each row takes its title from android:title in the layout; callers fill the optional line
     * below it through setDescText.
     */
    public final SettingItemView sivFeedback, sivMoreApps, sivPurchase, sivRate, sivShare, sivSubscription, sivTheme, sivTranslate;
    public final TextView tvVersion;
    /**
     * Shows only its title until setContent is called with benefit lines.
     */
    public final GetProTopView vGetProTop;

    public ActivitySettingBinding(LinearLayout root, ImageView ivBack, LinearLayout llTitleBar, SettingItemView sivFeedback,
            SettingItemView sivMoreApps, SettingItemView sivPurchase, SettingItemView sivRate, SettingItemView sivShare,
            SettingItemView sivSubscription, SettingItemView sivTheme, SettingItemView sivTranslate, TextView tvVersion,
            GetProTopView vGetProTop) {
        this.root = root;
        this.ivBack = ivBack;
        this.llTitleBar = llTitleBar;
        this.sivFeedback = sivFeedback;
        this.sivMoreApps = sivMoreApps;
        this.sivPurchase = sivPurchase;
        this.sivRate = sivRate;
        this.sivShare = sivShare;
        this.sivSubscription = sivSubscription;
        this.sivTheme = sivTheme;
        this.sivTranslate = sivTranslate;
        this.tvVersion = tvVersion;
        this.vGetProTop = vGetProTop;
    }
}
