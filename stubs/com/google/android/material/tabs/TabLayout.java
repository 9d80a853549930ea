// Stand-in for Material's TabLayout, with the obfuscated member names the app uses: a row of text tabs, the selected one in the accent colour.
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
    /** Tabs in order. */
    public final ArrayList<f_2> t = new ArrayList<>();
    /** Position the indicator is at. */
    public int s = -1;
    /** Mode: 1 fixed, 0 scrollable. */
    public int U = 1;
    /** Gravity: 0 fill. */
    public int R = 0;
    /** The strip holding the tab views. */
    public final LinearLayout v;
    /** Selection listeners. */
    public final ArrayList<c_2> g0_3 = new ArrayList<>();
    private f_2 selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        v = new LinearLayout(context);
        addView(v, new LayoutParams(-1, -1));
    }

    /** A new tab of this layout, not yet added. */
    public f_2 f() {
        f_2 tab = new f_2();
        tab.g = this;
        tab.h = new h(getContext(), tab);
        return tab;
    }

    /** Selects tab and tells the listeners. */
    public void h(f_2 tab, boolean updateIndicator) {
        if (tab == selected) {
            for (int i = g0_3.size() - 1; i >= 0; i--) {
                g0_3.get(i).a(tab);
            }
            return;
        }
        if (selected != null) {
            selected.h.setSelected(false);
            for (int i = g0_3.size() - 1; i >= 0; i--) {
                g0_3.get(i).b();
            }
        }
        selected = tab;
        tab.h.setSelected(true);
        if (updateIndicator) {
            s = tab.d;
        }
        for (int i = g0_3.size() - 1; i >= 0; i--) {
            g0_3.get(i).c(tab);
        }
    }

    /** A tab: text b, description c, position d, parent g, view h. */
    public static class f_2 {
        public CharSequence b;
        public CharSequence c;
        public int d = -1;
        public TabLayout g;
        public h h;
    }

    /** A tab's view; a click selects its tab. */
    public static class h extends TextView {
        private final f_2 tab;

        public h(Context context, f_2 tab) {
            super(context);
            this.tab = tab;
            setGravity(Gravity.CENTER);
            setPadding(24, 0, 24, 0);
            setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xFFE91E63, 0xFF757575}));
            setOnClickListener(view -> tab.g.h(tab, true));
        }

        /** Shows the tab's current text. */
        public void e() {
            setText(tab.b);
        }
    }

    /** Selection listener: c selected, b unselected, a reselected. */
    public interface c_2 {
        void c(f_2 tab);

        void b();

        void a(f_2 tab);
    }

    public interface d_2 extends c_2 {
    }
}
