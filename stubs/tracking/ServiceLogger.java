// Stand-in for the measurement SDK's logger; warning.log writes to logcat and keeps the line.
package tracking;
import android.util.Log;
import java.util.*;
public class ServiceLogger {
   public final List<String> lines = new ArrayList<>();
   public final Channel warning = new Channel();
   public final class Channel {
      public void log(String message, Object arg) { String s = message + ": " + arg; lines.add(s); Log.w("FA", s); }
   }
}
