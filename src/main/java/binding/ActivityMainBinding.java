/*
 * Holds the main screen's views. The constructor sets each field once, and the fields are read
 * directly. It looks nothing up itself, so whatever builds it decides which view goes into each
 * field.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zenmevan.diystickers.view.EmojiMergeView;

/** Views of activity_main. */
public final class ActivityMainBinding {
    public final ConstraintLayout root;
    public final FrameLayout adContainer;
    public final ImageView ivAdd;
    /**
     * The sticker being built: item selections from the list and picked images are drawn here.
     */
    public final EmojiMergeView ivEmoji;
    public final ImageView ivGetPro, ivMore;
    /**
     * ivProNeeded and ivTitle are TextViews, while the other iv fields are ImageViews.
     */
    public final TextView ivProNeeded;
    public final ImageView ivSave;
    public final TextView ivTitle, tvDesc, tvFreeEdit, tvShare;
    /**
     * Shows the current tab's items through StickerAdapter; vTab picks the tab.
     */
    public final RecyclerView vRecView;
    public final TabLayout vTab;

    public ActivityMainBinding(ConstraintLayout root, FrameLayout adContainer, ImageView ivAdd, EmojiMergeView ivEmoji,
            ImageView ivGetPro, ImageView ivMore, TextView ivProNeeded, ImageView ivSave, TextView ivTitle, TextView tvDesc,
            TextView tvFreeEdit, TextView tvShare, RecyclerView vRecView, TabLayout vTab) {
        this.root = root;
        this.adContainer = adContainer;
        this.ivAdd = ivAdd;
        this.ivEmoji = ivEmoji;
        this.ivGetPro = ivGetPro;
        this.ivMore = ivMore;
        this.ivProNeeded = ivProNeeded;
        this.ivSave = ivSave;
        this.ivTitle = ivTitle;
        this.tvDesc = tvDesc;
        this.tvFreeEdit = tvFreeEdit;
        this.tvShare = tvShare;
        this.vRecView = vRecView;
        this.vTab = vTab;
    }
}
