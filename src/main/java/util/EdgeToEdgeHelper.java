package util;

import android.view.View;

public final class EdgeToEdgeHelper {
    /** Pads view by the system bar insets, on top of its own padding. */
    public static void apply(View view) {
        // Padding is captured once here, so each inset dispatch adds to the original padding
        // instead of piling onto earlier insets.
        final int left = view.getPaddingLeft(), top = view.getPaddingTop();
        final int right = view.getPaddingRight(), bottom = view.getPaddingBottom();
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            v.setPadding(left + insets.getSystemWindowInsetLeft(), top + insets.getSystemWindowInsetTop(),
                    right + insets.getSystemWindowInsetRight(), bottom + insets.getSystemWindowInsetBottom());
            // The insets are returned unconsumed, so child views still receive them.
            return insets;
        });
    }
}
