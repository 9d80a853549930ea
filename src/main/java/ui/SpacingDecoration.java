/*
 * Gives every item in a RecyclerView the same four offsets. The public fields start at 0 and are
 * read on each layout pass, so a change shows from the next layout.
 */
package ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Gives every item the same offsets on each side. */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public int startSpacing, topSpacing, endSpacing, bottomSpacing;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(startSpacing, topSpacing, endSpacing, bottomSpacing);
    }
}
