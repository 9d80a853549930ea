/*
 * Converts the reward record to and from a JSON object that holds a single timestamps array of
 * millisecond values; RewardRecord uses it both to read and to write its stored string.
 */
package json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import ads.RewardRecord;

/**
 * Reads and writes the reward record as {"timestamps": [...]}.
 */
public final class JsonHelper {
    /** The record in json, or null when it is not a record. */
    public RewardRecord.RewardRecordData fromJson(String json) {
        try {
            RewardRecord.RewardRecordData data = new RewardRecord.RewardRecordData();
            // A missing or non-array key leaves timestamps null; for example "{}" gives a record
            // with no list.
            JSONArray array = new JSONObject(json).optJSONArray("timestamps");
            if (array != null) {
                data.timestamps = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    data.timestamps.add(array.getLong(i));
                }
            }
            return data;
        } catch (JSONException e) {
            // Text that is not a JSON object, or an entry that cannot be read as a long, gives
            // null, never a partial record.
            return null;
        }
    }

    public String toJson(RewardRecord.RewardRecordData data) {
        try {
            return new JSONObject().put("timestamps", new JSONArray(data.timestamps)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
