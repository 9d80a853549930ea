// Stand-in for Play services' Task: completes once, then tells its listeners.
package tasks;
import java.util.*;
public class TaskResult {
   private boolean done, canceled; private Object result; private Exception error;
   private final List<Object> listeners = new ArrayList<>();
   public synchronized boolean isSuccessful() { return done && !canceled && error == null; }
   public synchronized boolean isCanceled() { return canceled; }
   public synchronized Exception getException() { return error; }
   public synchronized Object getResult() { return result; }
   public TaskResult addListener(Object l) {
      synchronized (this) { if (!done) { listeners.add(l); return this; } }
      tell(l);
      return this;
   }
   boolean finish(Object r, Exception e, boolean c) {
      synchronized (this) { if (done) return false; done = true; result = r; error = e; canceled = c; }
      for (Object l : listeners) tell(l);
      listeners.clear();
      return true;
   }
   private void tell(Object l) {
      if (l instanceof Runnable) ((Runnable) l).run();
      else if (canceled) { if (l instanceof CancelListener) ((CancelListener) l).onCanceled(); }
      else if (error != null) { if (l instanceof FailureListener) ((FailureListener) l).onFailure(error); }
      else if (l instanceof SuccessListener) ((SuccessListener) l).onSuccess(result);
   }
}
