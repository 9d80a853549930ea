/*
 * Vertical settings row built in code: a 16sp title read once from android:title, plus a
 * description line that stays hidden until setDescText gives it non-empty text.
 */
package com.github.kolacbb.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A settings row: the title given by android:title in the layout, and a description below it. */
public final class SettingItemView extends LinearLayout {
    private final TextView descText;

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // A one-element attribute array, so index 0 below is android:title; if it is unset the
        // title shows blank.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.title});
        TextView title = new TextView(context);
        title.setText(a.getString(0));
        title.setTextSize(16);
        a.recycle();
        addView(title);
        descText = new TextView(context);
        descText.setVisibility(GONE);
        addView(descText);
    }

    public void setDescText(String text) {
        descText.setText(text);
        // Null or empty text hides the line again, so the row shrinks back to just its title.
        descText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
