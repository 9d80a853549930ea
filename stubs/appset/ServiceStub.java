// Stand-in for the app set ID SDK's GmsClient: wraps the service binder in a proxy.
package appset;
import android.os.IBinder;
import api.ApiDefinition;
public class ServiceStub implements ApiDefinition.Client {
   private final IBinder binder;
   public ServiceStub(IBinder binder) { this.binder = binder; }
   public Object getService() { return new ServiceProxy(ServiceConstants.DESCRIPTOR, binder); }
}
