package base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import util.RemoteConfig;

/**
 * Application: holds the app context, the main-thread handler, the remote config and the shared
 * preferences that every screen reads.
 */
public class App extends Application {
    public static Context appContext;
    public static Handler mainHandler;
    public static RemoteConfig remoteConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        mainHandler = new Handler(Looper.getMainLooper());
        remoteConfig = new RemoteConfig(this);
    }

    public static SharedPreferences getPrefs() {
        // Works only after onCreate has set appContext; before that it throws
        // NullPointerException.
        return appContext.getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    /** The activity that context is or wraps, or null. */
    public static Activity getActivity(Context context) {
        // Walks the wrapper chain down to an Activity; the application context or a plain Context
        // ends the walk with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
