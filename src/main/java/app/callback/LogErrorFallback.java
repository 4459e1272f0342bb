/*
 * Stateless singleton that logs a non-null throwable at ERROR level; ErrorForwarder submits it to
 * its hub's worker.
 */
package app.callback;

import app.di.DependencyContainer;
import app.di.DependencyProvider;
import app.log.LogEntry;
import app.result2.ErrorCallback;
import logging.LogDispatcher;
import logging.LogLevel;

public final class LogErrorFallback implements ErrorCallback {
    public static final LogErrorFallback INSTANCE = new LogErrorFallback();

    @Override
    public final void onError(Throwable th) {
        // A null throwable logs nothing, and so does a dependency container that is not yet built,
        // so the callback can run safely before setup finishes.
        if (th != null) {
            LogEntry logEntry = new LogEntry(th, null);
            // only log once the dependency container is set up
            if (DependencyContainer.Holder.instance != null) {
                LogDispatcher.log$default(DependencyProvider.getComponent().getLogDispatcher(), LogLevel.ERROR, logEntry, null, 4, null);
            }
        }
    }
}
