// Stand-in for Play services' Tasks: forException, and combine (done when all are).
package tasks;
import java.util.*;
public final class TaskUtils {
   public static TaskResult forException(Exception e) { TaskSource s = new TaskSource(); s.setException(e); return s.task; }
   public static TaskResult combine(List<TaskResult> tasks) {
      TaskSource s = new TaskSource();
      int[] left = {tasks.size()};
      Runnable check = () -> {
         synchronized (left) { if (--left[0] > 0) return; }
         List<Object> results = new ArrayList<>();
         for (TaskResult t : tasks) {
            if (t.getException() != null) { s.setException(t.getException()); return; }
            if (t.isCanceled()) { s.cancel(); return; }
            results.add(t.getResult());
         }
         s.setResult(results);
      };
      if (tasks.isEmpty()) s.setResult(new ArrayList<>());
      for (TaskResult t : tasks) t.addListener(check);
      return s.task;
   }
}
