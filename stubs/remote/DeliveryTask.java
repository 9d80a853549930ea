// Stand-in for Volley's ResponseDeliveryRunnable: delivers, then runs the callback.
package remote;
import com.google.android.gms.internal.ads.*;
public final class DeliveryTask implements Runnable {
   private final yb_2 request; private final dc_2 response; private final mb_2 callback;
   public DeliveryTask(yb_2 request, dc_2 response, mb_2 callback) { this.request = request; this.response = response; this.callback = callback; }
   /**
    * Unlike Volley's delivery, checks neither cancellation nor an error response.
    */
   @Override public void run() {
      request.a(response.a);
      request.q("done");
      if (callback != null) callback.run();
   }
}
