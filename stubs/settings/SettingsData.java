// Stand-in for Firebase Crashlytics' Settings (cache duration, report collection).
package settings;
public final class SettingsData {
   public final int cacheDuration; public final boolean collectReports;
   public SettingsData(int cacheDuration, boolean collectReports) { this.cacheDuration = cacheDuration; this.collectReports = collectReports; }
}
