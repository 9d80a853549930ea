// Stand-in for FirebaseAnalytics.getInstance: a wrapper bound to the application context.
package provider;
import android.content.Context;
public final class AnalyticsWrapper {
   public final Context context;
   private AnalyticsWrapper(Context context) { this.context = context; }
   /**
    * Returns a new wrapper on each call, unlike FirebaseAnalytics.getInstance, which returns one
    * shared instance.
    */
   public static AnalyticsWrapper create(Context context) { return new AnalyticsWrapper(context.getApplicationContext()); }
}
