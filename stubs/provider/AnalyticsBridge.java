// Stand-in for Firebase Analytics' connector, bound to the application context.
package provider;
import android.content.Context;
public final class AnalyticsBridge {
   public final Context context;
   public AnalyticsBridge(Context context) { this.context = context.getApplicationContext(); }
}
