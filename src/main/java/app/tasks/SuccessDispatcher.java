/*
 * Completion listener that hands a successful task's result to an OnSuccessListener on a given
 * executor; failed or cancelled tasks produce no call.
 */
package app.tasks;

import app.tasks.api.OnCompleteListener;
import app.tasks.api.OnSuccessListener;
import app.tasks.api.Task;

import java.util.concurrent.Executor;

public final class SuccessDispatcher<TResult> implements OnCompleteListener<TResult> {
    public final Object lock = new Object();
    public OnSuccessListener<TResult> successListener;

    public Executor executor;

    @Override
    public final void onComplete(final Task<TResult> task) {
        // Requires a TaskImpl for the cancelled check. A task that completed with an exception
        // fails isSuccessful and is skipped.
        if (!task.isSuccessful() || ((TaskImpl) task).cancelled) {
            // Ignore task result (success) if it was failure or cancelled.
            return;
        }
        // Execute listener in given executor
        this.executor.execute(new Runnable() {
            @Override
            public final void run() {
                // getResult is called inside the runnable, under this dispatcher's lock, and a
                // null listener is skipped.
                synchronized (SuccessDispatcher.this.lock) {
                    OnSuccessListener<TResult> listener = SuccessDispatcher.this.successListener;
                    if (listener != null)
                        listener.onSuccess(task.getResult());
                }
            }
        });

    }

    public SuccessDispatcher(Executor executor, OnSuccessListener<TResult> successListener) {
        this.successListener = successListener;
        this.executor = executor;
    }
}
