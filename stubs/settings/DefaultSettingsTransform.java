// Stand-in for Crashlytics' DefaultSettingsJsonTransform (default values).
package settings;
import org.json.JSONObject;
import request.SettingsRequest;
public final class DefaultSettingsTransform implements SettingsTransform {
   /**
    * Ignores json and always returns fixed values, unlike Crashlytics' transform, which reads the
    * settings from json.
    */
   @Override public SettingsData toSettings(SettingsRequest request, JSONObject json) { return new SettingsData(3600, true); }
}
