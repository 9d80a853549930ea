// Stand-in for Firebase Crashlytics' AnalyticsEventLogger (crash events side).
package crashevents;
import android.os.Bundle;
public interface CrashEventLogger { void logCrashEvent(Bundle params); }
