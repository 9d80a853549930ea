// Stand-in for Firebase Crashlytics' SettingsJsonTransform.
package settings;
import org.json.*;
import request.SettingsRequest;
public interface SettingsTransform { SettingsData toSettings(SettingsRequest request, JSONObject json) throws JSONException; }
