package dialog;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.DialogInterface;
import android.os.Build;

import base.App;

/**
 * Theme dialog choice: stores the index, applies its night mode (0 follows the system, 1 light,
 * 2 dark: the UiModeManager modes of the same numbers) and recreates the screen.
 */
public final class ThemeSelectListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    public ThemeSelectListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        App.getPrefs().edit().putInt("KEY_SET_THEME", which).apply();
        // Before Android 12 only the index is stored; no mode is applied here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            activity.getSystemService(UiModeManager.class).setApplicationNightMode(which);
        }
        dialog.dismiss();
        // Recreating makes the screen draw in the new mode.
        activity.recreate();
    }
}
