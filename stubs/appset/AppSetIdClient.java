// Stand-in for the app set ID SDK's client, whose fallback fetches the ID another way.
package appset;
import tasks.TaskResult;
public class AppSetIdClient {
   public final Fallback fallback;
   public AppSetIdClient(Fallback fallback) { this.fallback = fallback; }
   public interface Fallback { TaskResult fetch(); }
}
