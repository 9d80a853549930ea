// Stand-in for Firebase Crashlytics' AnalyticsEventReceiver.
package crashevents;
import android.os.Bundle;
public interface AnalyticsEventReceiver { void onEvent(String name, Bundle params); }
