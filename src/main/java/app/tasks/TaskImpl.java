/*
 * Holds task state (completion flag, result, exception and cancel flag) under one lock, along with
 * a list of completion listeners. addListener queues a listener while the task is incomplete and
 * calls it at once otherwise. notifyListeners calls each queued listener under the lock and then
 * drops the list. Success listeners are wrapped in SuccessDispatcher and run on the main thread.
 */
package app.tasks;

import app.tasks.api.OnCompleteListener;
import app.tasks.api.OnSuccessListener;
import app.tasks.api.Task;

import java.util.ArrayList;
import java.util.List;

public final class TaskImpl<TResult> extends Task<TResult> {
    public final Object lock = new Object();

    public List<OnCompleteListener<TResult>> listeners = new ArrayList();

    /**
     * Volatile, and also read under the lock by isSuccessful.
     */
    public volatile boolean cancelled;
    public boolean completed;
    public Exception exception;
    public TResult result;
    
    /**
     * Registers a listener that is invoked on the default executor when the task completes successfully.
     *
     * @param successListener listener receiving the task result
     * @return this task
     */
    @Override
    public final Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> successListener) {
            return addListener(new SuccessDispatcher<TResult>(TaskExecutors.INSTANCE.mainThreadExecutor, successListener));
    }

    @Override
    public final boolean isSuccessful() {
        boolean z;
        synchronized (lock) {
            // Success needs completion, no cancel and no exception; a completed task with a null
            // result still counts.
            z = completed && !cancelled && exception == null;
        }
        return z;
    }

    public final Task<TResult> addListener(OnCompleteListener<TResult> onCompleteListener) {
        boolean isComplete;
        synchronized (lock) {
            synchronized (lock) {
                isComplete = completed;
            }
            // The flag read and the add happen in one lock hold. An already completed task gets
            // the listener called below, outside the lock.
            if (!isComplete) {
                listeners.add(onCompleteListener);
            }
        }
        if (isComplete) {
            onCompleteListener.onComplete(this);
        }
        return this;
    }

    @Override
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public final TResult getResult() {
        synchronized (lock) {
            if (exception != null) {
                // A failed task throws here, with its exception wrapped in a RuntimeException.
                throw new RuntimeException(exception);
            } else {
                return result;
            }
        }
    }

    public final void notifyListeners() {
        synchronized (lock) {
            for (OnCompleteListener onCompleteListener : listeners) {
                try {
                    onCompleteListener.onComplete(this);
                } catch (RuntimeException e) {
                    // A listener's RuntimeException ends the loop, so later listeners are not
                    // called and the list is not cleared.
                    throw e;
                } catch (Exception e2) {
                    throw new RuntimeException(e2);
                }
            }
            // Nulling the list releases the listeners after their single notification.
            listeners = null;
        }
    }
}
