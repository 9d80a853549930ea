// Stand-in for Firebase Crashlytics' SettingsRequest.
package request;
public class SettingsRequest {}
