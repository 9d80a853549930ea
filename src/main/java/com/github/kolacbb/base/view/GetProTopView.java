/*
 * Vertical banner that rebuilds itself on every setContent call: a get_pro title at 20sp, then one
 * line per benefit, each prefixed with a check mark.
 */
package com.github.kolacbb.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmevan.diystickers.R;

/** The get-pro banner: a title and the benefits of pro, one line each. */
public final class GetProTopView extends LinearLayout {
    public GetProTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // With an empty array only the title shows, so the banner has content before a caller
        // supplies benefits.
        setContent(new String[0]);
    }

    public void setContent(String[] benefits) {
        // Cleared first, so each call replaces the lines instead of adding to them.
        removeAllViews();
        TextView title = new TextView(getContext());
        title.setText(R.string.get_pro);
        title.setTextSize(20);
        addView(title);
        for (String benefit : benefits) {
            TextView line = new TextView(getContext());
            line.setText("✓ " + benefit);
            addView(line);
        }
    }
}
