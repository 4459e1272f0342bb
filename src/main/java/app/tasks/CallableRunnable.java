/*
 * Runnable that calls a Callable and passes its value, or any Exception it throws, to a
 * TaskCompleter.
 */
package app.tasks;

import app.tasks.api.TaskCompleter;

import java.util.concurrent.Callable;

public final class CallableRunnable implements Runnable {
    public final TaskCompleter completer;
    public final Callable callable;

    public CallableRunnable(Tasks executorService, TaskCompleter completer, Callable callable) {
        this.completer = completer;
        this.callable = callable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            this.completer.setResult(this.callable.call());
        } catch (Exception e) {
            this.completer.setException(e);
        }
    }
}
