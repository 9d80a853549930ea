// Stand-in for the measurement SDK's event task: logs the event on the service.
package tracking;
import android.os.Bundle;
import app.bridge.SettingsAdapter;
public final class EventTask implements Runnable {
   private final SettingsAdapter owner; private final String appId, name; private final Bundle params;
   public EventTask(SettingsAdapter owner, String appId, String name, Bundle params) { this.owner = owner; this.appId = appId; this.name = name; this.params = params; }
   @Override public void run() { ((AnalyticsService) owner.delegate).log(appId, name, params); }
}
