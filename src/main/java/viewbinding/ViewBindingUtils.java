package viewbinding;

import android.view.View;

public final class ViewBindingUtils {
    /** The view with id under rootView, or null. */
    public static View findChildViewById(View rootView, int id) {
        // Also matches rootView itself, not only its descendants.
        return rootView.findViewById(id);
    }
}
