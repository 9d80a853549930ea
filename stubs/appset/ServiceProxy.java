// Stand-in for the app set ID service's binder proxy.
package appset;
import android.os.IBinder;
public final class ServiceProxy {
   public final String descriptor; public final IBinder remote;
   public ServiceProxy(String descriptor, IBinder remote) { this.descriptor = descriptor; this.remote = remote; }
}
