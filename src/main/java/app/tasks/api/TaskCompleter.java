/*
 * Owns one TaskImpl and sets its completed flag, result and exception together under the task's
 * lock, so whichever setter runs first wins and later calls return early.
 */
package app.tasks.api;

import app.tasks.TaskImpl;

/** Completes its task once, with a value or a failure, and then tells the task's listeners. */
public class TaskCompleter<TResult> {
    public final TaskImpl<TResult> task = new TaskImpl<>();

    public void setResult(TResult result) {
        complete(result, null);
    }

    public void setException(Exception e) {
        complete(null, e);
    }

    private void complete(TResult result, Exception e) {
        synchronized (task.lock) {
            if (task.completed) {
                return;
            }
            task.completed = true;
            task.result = result;
            task.exception = e;
        }
        // Listeners run after the lock is released.
        task.notifyListeners();
    }
}
