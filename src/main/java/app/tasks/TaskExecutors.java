/*
 * Holds pool-size constants derived from the processor count, and an executor that posts work to
 * the Android main thread.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {

    public static final TaskExecutors INSTANCE = new TaskExecutors();

    public static final int CORE_POOL_SIZE;
    public static final int MAX_POOL_SIZE;

    static {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // With 4 processors, the core size is 5 and the maximum is 9.
        CORE_POOL_SIZE = availableProcessors + 1;
        MAX_POOL_SIZE = availableProcessors * 2 + 1;
    }

    public static final class MainThreadExecutor implements Executor {
        public MainThreadExecutor() {}

        // Posts each command to the main thread through a new Handler
        @Override
        public final void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    }

    /**
     * TaskImpl uses this executor for success listeners.
     */
    public final Executor mainThreadExecutor = new MainThreadExecutor();

}
