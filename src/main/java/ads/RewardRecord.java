package ads;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import base.App;
import json.JsonHelper;

/**
 * The times of the rewards the user got (watched ads and free uses), stored as json under
 * key_user_rewarded_ad_num.
 */
public final class RewardRecord {
    /** Free uses a day when the remote config gives none. */
    public static final long DEFAULT_MAX_AD_NUM = 3;

    public static final class RewardRecordData {
        public List<Long> timestamps;
    }

    /** Adds now to the stored record. */
    public static void add() {
        SharedPreferences prefs = App.getPrefs();
        String json = prefs.getString("key_user_rewarded_ad_num", null);
        // A missing or unreadable record starts empty, and one without timestamps gets a new list,
        // so stored data never stops the add.
        RewardRecordData data = json != null ? new JsonHelper().fromJson(json) : null;
        if (data == null) {
            data = new RewardRecordData();
        }
        if (data.timestamps == null) {
            data.timestamps = new ArrayList<>();
        }
        // add only appends; nothing here removes older times.
        data.timestamps.add(System.currentTimeMillis());
        prefs.edit().putString("key_user_rewarded_ad_num", new JsonHelper().toJson(data)).apply();
    }
}
