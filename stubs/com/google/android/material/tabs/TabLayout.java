// Stand-in for Material's TabLayout, with the members the app uses: a row of text tabs, the selected one in the accent colour.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TabLayout extends HorizontalScrollView {
    public static final int MODE_FIXED = 1;
    public static final int GRAVITY_FILL = 0;

    /** Tabs in order. */
    public final ArrayList<Tab> tabs = new ArrayList<>();
    /** Position the indicator is at. */
    public int indicatorPosition = -1;
    public int mode = MODE_FIXED;
    public int tabGravity = GRAVITY_FILL;
    /** The strip holding the tab views. */
    public final LinearLayout slidingTabIndicator;
    public final ArrayList<BaseOnTabSelectedListener> selectedListeners = new ArrayList<>();
    private Tab selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        slidingTabIndicator = new LinearLayout(context);
        addView(slidingTabIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** A new tab of this layout, not yet added. */
    public Tab newTab() {
        Tab tab = new Tab();
        tab.parent = this;
        tab.view = new TabView(getContext(), tab);
        return tab;
    }

    /** Selects tab and tells the listeners. */
    public void selectTab(Tab tab, boolean updateIndicator) {
        // A null tab is not handled here. With nothing selected it reports a reselect of null, and
        // otherwise it throws on tab.view. Material's TabLayout clears the selection instead.
        if (tab == selected) {
            for (int i = selectedListeners.size() - 1; i >= 0; i--) {
                selectedListeners.get(i).onTabReselected(tab);
            }
            return;
        }
        if (selected != null) {
            selected.view.setSelected(false);
            for (int i = selectedListeners.size() - 1; i >= 0; i--) {
                selectedListeners.get(i).onTabUnselected(selected);
            }
        }
        selected = tab;
        tab.view.setSelected(true);
        if (updateIndicator) {
            indicatorPosition = tab.position;
        }
        for (int i = selectedListeners.size() - 1; i >= 0; i--) {
            selectedListeners.get(i).onTabSelected(tab);
        }
    }

    public static class Tab {
        public CharSequence text;
        public CharSequence contentDesc;
        public int position = -1;
        public TabLayout parent;
        public TabView view;
    }

    /** A tab's view; a click selects its tab. */
    public static class TabView extends TextView {
        private final Tab tab;

        public TabView(Context context, Tab tab) {
            super(context);
            this.tab = tab;
            setGravity(Gravity.CENTER);
            setPadding(24, 0, 24, 0);
            setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xFFE91E63, 0xFF757575}));
            setOnClickListener(view -> tab.parent.selectTab(tab, true));
        }

        /** Shows the tab's current text. */
        public void update() {
            setText(tab.text);
        }
    }

    public interface BaseOnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public interface OnTabSelectedListener extends BaseOnTabSelectedListener {
    }
}
