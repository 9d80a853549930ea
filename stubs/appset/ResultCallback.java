// Stand-in for the app set ID SDK's callback binder; its call completes the TaskCompletionSource.
package appset;
import android.os.*;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;
public class ResultCallback extends Binder {
   private final TaskCompletionSource<String> source;
   public ResultCallback(TaskCompletionSource<String> source) { this.source = source; }
   @Override protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code != FIRST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags);
      int status = data.readInt();
      String id = data.readString();
      if (status == 0) source.setResult(id); else source.setException(new ApiException(new Status(status)));
      return true;
   }
}
