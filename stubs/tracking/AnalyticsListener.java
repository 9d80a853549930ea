// Stand-in for the measurement SDK's event logging interface.
package tracking;
import android.os.Bundle;
public interface AnalyticsListener { void logEvent(String appId, String name, Bundle params); }
