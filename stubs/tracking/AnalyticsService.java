// Stand-in for the measurement SDK's service: state, scheduler, logged events.
package tracking;
import android.os.*;
import java.util.*;
public class AnalyticsService {
   public final ServiceState state; private final Handler scheduler;
   public final List<String> events = new ArrayList<>();
   public AnalyticsService(ServiceState state, Looper looper) { this.state = state; scheduler = new Handler(looper); }
   public Handler scheduler() { return scheduler; }
   void log(String appId, String name, Bundle params) { events.add(appId + "/" + name + "/" + new TreeSet<>(params.keySet())); }
}
