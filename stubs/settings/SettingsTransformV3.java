// Stand-in for Crashlytics' SettingsV3JsonTransform.
package settings;
import org.json.JSONObject;
import request.SettingsRequest;
public final class SettingsTransformV3 implements SettingsTransform {
   @Override public SettingsData toSettings(SettingsRequest request, JSONObject json) {
      JSONObject features = json.optJSONObject("features");
      // Reads only two settings here, unlike Crashlytics, which parses many more.
      return new SettingsData(json.optInt("cache_duration", 3600), features == null || features.optBoolean("collect_reports", true));
   }
}
