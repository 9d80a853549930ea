// Stand-in for Firebase's application-context module (holds the Context).
package provider;
import android.content.Context;
import inject.ContextSource;
public class ContextHolder implements ContextSource {
   private final Context context;
   public ContextHolder(Context context) { this.context = context; }
   public Context getContext() { return context; }
}
