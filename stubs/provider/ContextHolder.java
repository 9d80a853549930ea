// Stand-in for Firebase's application-context module (holds the Context).
package provider;
import android.content.Context;
public class ContextHolder {
   private final Context context;
   public ContextHolder(Context context) { this.context = context; }
   public Context getContext() { return context; }
}
