package util;

import android.content.Context;

import com.zenmevan.diystickers.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Remote config values, read from the defaults file shipped with the app (res/raw).
 */
public final class RemoteConfig {
    public final Properties values = new Properties();

    /**
     * A failed read is only printed; values then stays empty and getLong returns 0 for every key.
     */
    public RemoteConfig(Context context) {
        try (InputStream in = context.getResources().openRawResource(R.raw.remote_config_defaults)) {
            values.load(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The value under key, or 0 when it is missing. */
    public long getLong(String key) {
        // A value that is present but not numeric throws NumberFormatException.
        return Long.parseLong(values.getProperty(key, "0").trim());
    }
}
