// Stand-in for Play services' RemoteCall: runs a call against a connected client's service.
package remote;
import android.os.RemoteException;
import api.ApiDefinition;
import com.google.android.gms.tasks.TaskCompletionSource;
public interface ServiceCall { void invoke(ApiDefinition.Client client, TaskCompletionSource source) throws RemoteException; }
