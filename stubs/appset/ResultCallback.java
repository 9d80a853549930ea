// Stand-in for the app set ID SDK's callback binder; its call completes the TaskSource.
package appset;
import android.os.*;
import api.AppSetIdException;
import tasks.TaskSource;
public class ResultCallback extends Binder {
   private final TaskSource source;
   public ResultCallback(TaskSource source) { this.source = source; }
   @Override protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code != FIRST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags);
      int status = data.readInt();
      String id = data.readString();
      if (status == 0) source.setResult(id); else source.setException(new AppSetIdException(status));
      return true;
   }
}
