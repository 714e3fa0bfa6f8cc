/*
 * Starts AsyncTask instances through one executor chosen once, when the class loads: from
 * Honeycomb onward tasks go to the shared thread pool, and before that they use the task's own
 * execute.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;

public class AsyncTaskCompat {
   public static LegacyExecutor executor;

   public static <T> void execute(AsyncTask<T, ?, ?> task, T... params) {
      executor.execute(task, params);
   }

   static {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
         executor = new HoneycombExecutor();
      } else {
         executor = new LegacyExecutor();
      }

   }

   private static class LegacyExecutor {
      public LegacyExecutor() {
      }

      public <T> void execute(AsyncTask<T, ?, ?> task, T... params) {
         // Any Throwable from starting the task, such as running it a second time, reaches the
         // caller.
         task.execute(params);

      }
   }

   @TargetApi(Build.VERSION_CODES.HONEYCOMB)
   private static class HoneycombExecutor extends LegacyExecutor {
      public HoneycombExecutor() {
         super();
      }

      @Override
      public <T> void execute(AsyncTask<T, ?, ?> task, T... params) {
         // Naming THREAD_POOL_EXECUTOR lets tasks started here run in parallel instead of queuing
         // behind each other on the serial default that plain execute uses on newer platforms.
         task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);

      }
   }
}
