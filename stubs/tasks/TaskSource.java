// Stand-in for Play services' TaskCompletionSource: the producer side of a TaskResult.
package tasks;
public class TaskSource {
   public final TaskResult task = new TaskResult();
   public boolean setResult(Object r) { return task.finish(r, null, false); }
   public boolean setException(Exception e) { return task.finish(null, e, false); }
   public boolean cancel() { return task.finish(null, null, true); }
}
