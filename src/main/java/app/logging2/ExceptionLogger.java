/*
 * Reports a non-null throwable as an error-level log entry through the session manager of the
 * dependency container. Null throwables are ignored, and so is every throwable raised before that
 * container exists.
 */
package app.logging2;

import app.di.Dependencies;
import app.di.DependencyProvider;
import app.result2.ErrorCallback;
import entries.LogEntry;
import logging.LogLevel;
import logging.Logger;

public final class ExceptionLogger implements ErrorCallback {
    /**
     * A single shared instance serves all callers, since the class holds no state.
     */
    public static final ExceptionLogger INSTANCE = new ExceptionLogger();

    @Override
    public final void onError(final Throwable th) {
        if (th != null) {
            final LogEntry logEntry = new LogEntry(th, null);
            int flags = DependencyProvider.flags;
            // Only log once the dependency container has been set up.
            if (DependencyProvider.Holder.container != null) {
                Logger.log(Dependencies.container().getSessionManager(), LogLevel.ERROR, logEntry, null, 4, null);
            }
        }
    }
}
