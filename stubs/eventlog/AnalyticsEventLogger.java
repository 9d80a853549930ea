// Stand-in for Firebase Analytics' connector logEvent(origin, name, params).
package eventlog;
import android.os.Bundle;
public interface AnalyticsEventLogger { void logEvent(String origin, String name, Bundle params); }
