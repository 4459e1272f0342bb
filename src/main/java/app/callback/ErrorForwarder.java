/*
 * Error callback with two behaviors, chosen by which constructor builds it. Type 0 logs a non-null
 * error and then completes the owning hub with the stored callback. Any other type passes the
 * error to the stored callback and then submits the shared LogErrorFallback to the hub's worker.
 * Both paths run on every onError call, including a null argument, so success reaches the hub too.
 */
package app.callback;

import app.di.DependencyContainer;
import app.di.DependencyProvider;
import app.log.LogEntry;
import app.result2.ErrorCallback;
import logging.LogDispatcher;
import logging.LogLevel;

public final class ErrorForwarder implements ErrorCallback {
    // 0: log the error and complete the owner; otherwise forward the error and hand over to the fallback
    public final int type;
    public final CallbackHub owner;
    public final ErrorCallback callback;

    /**
     * Runs for type 0; the hub is completed whether or not anything was logged.
     */
    private void logAndComplete(Throwable th) {
        CallbackHub callbackHub = this.owner;
        ErrorCallback errorCallback = this.callback;
        if (th != null) {
            LogEntry logEntry = new LogEntry(th, null);
            // only log once the dependency container is set up
            if (DependencyContainer.Holder.instance != null) {
                LogDispatcher.log$default(DependencyProvider.getComponent().getLogDispatcher(), LogLevel.ERROR, logEntry, null, 4, null);
            }
        }
        callbackHub.complete(errorCallback);
    }

    /**
     * Runs for other types; a null callback skips forwarding, but the fallback is still submitted.
     */
    private void forwardAndContinue(Throwable th) {
        ErrorCallback errorCallback = this.callback;
        CallbackHub callbackHub = this.owner;
        if (errorCallback != null) {
            errorCallback.onError(th);
        }
        callbackHub.worker.submit(LogErrorFallback.INSTANCE);
    }

    /**
     * Owner-first argument order selects type 0. The two constructors differ only in argument
     * order, so swapping the arguments changes the behavior.
     */
    public ErrorForwarder(CallbackHub owner, ErrorCallback callback) {
        this.type = 0;
        this.owner = owner;
        this.callback = callback;
    }

    public ErrorForwarder(ErrorCallback callback, CallbackHub owner) {
        this.type = 1;
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.type) {
            case 0:
                logAndComplete(th);
                return;
            default:
                forwardAndContinue(th);
                return;
        }
    }
}
