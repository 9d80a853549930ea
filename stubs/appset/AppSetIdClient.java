// Stand-in for the app set ID SDK's client, whose fallback fetches the ID another way.
package appset;
import com.google.android.gms.tasks.Task;
public class AppSetIdClient {
   public final Fallback fallback;
   public AppSetIdClient(Fallback fallback) { this.fallback = fallback; }
   public interface Fallback { Task fetch(); }
}
