/*
 * Completion listener that forwards each task completion to a wrapped listener, running that
 * listener on a given executor.
 */
package app.tasks;

import app.tasks.api.OnCompleteListener;
import app.tasks.api.Task;

import java.util.concurrent.Executor;

public final class ExecutorCompleteListener<TResult> implements OnCompleteListener<TResult> {
    public final Object lock = new Object();
    public OnCompleteListener<TResult> listener;

    public Executor executor;

    public ExecutorCompleteListener(Executor executor, OnCompleteListener<TResult> completeCallback) {
        this.listener = completeCallback;
        this.executor = executor;
    }

    @Override
    public final void onComplete(final Task<TResult> task) {
        // onComplete only schedules the call; the wrapped listener runs later on the executor's
        // thread.
        this.executor.execute(new Runnable() {
            @Override
            public final void run() {
                Object obj = ExecutorCompleteListener.this.lock;
                // The lock serializes callbacks from this listener, and a null listener makes the
                // call a no-op.
                synchronized (obj) {
                    OnCompleteListener<TResult> callback = ExecutorCompleteListener.this.listener;
                    if (callback != null)
                        callback.onComplete(task);
                }
            }
        });
    }

}
