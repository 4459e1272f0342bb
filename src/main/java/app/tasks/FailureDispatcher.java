/*
 * Completion listener that passes a failed task's exception to an OnFailureListener on a given
 * executor; successful or cancelled tasks are dropped.
 */
package app.tasks;

import app.tasks.api.OnCompleteListener;
import app.tasks.api.OnFailureListener;
import app.tasks.api.Task;

import java.util.concurrent.Executor;

public final class FailureDispatcher<TResult> implements OnCompleteListener<TResult> {
    public final Object lock = new Object();
    public OnFailureListener failureListener;
    
    public Executor executor;

    @Override
    public final void onComplete(final Task<TResult> task) {
        // The task must be a TaskImpl, because the cancelled flag is read through a cast.
        if (task.isSuccessful() || ((TaskImpl) task).cancelled) {
            // Ignore task result (failure) if it was successful or cancelled.
            return;
        }
        
        // The exception is read when the runnable runs, not at scheduling time.
        this.executor.execute(new Runnable() {
            @Override
            public final void run() {
                // The call is made under this dispatcher's lock, and a null listener is skipped.
                synchronized (FailureDispatcher.this.lock) {
                    OnFailureListener listener = FailureDispatcher.this.failureListener;
                    if (listener != null)
                        listener.onFailure(task.getException());
                }
            }
        });

    }

    public FailureDispatcher(Executor executor, OnFailureListener failureListener) {
        this.failureListener = failureListener;
        this.executor = executor;
    }
}
