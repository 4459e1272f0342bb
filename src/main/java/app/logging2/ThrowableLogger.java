/*
 * Error callback that logs a non-null throwable at error level through the container's session
 * manager. The callback does nothing for a null throwable or when the dependency container has not
 * been set up yet.
 */
package app.logging2;

import app.di.Dependencies;
import app.di.DependencyProvider;
import app.result2.ErrorCallback;
import entries.LogEntry;
import logging.LogLevel;
import logging.Logger;

public final class ThrowableLogger implements ErrorCallback {
    /**
     * The two shared instances behave the same way, because both switch branches run identical
     * steps.
     */
    public static final ThrowableLogger PRIMARY = new ThrowableLogger(0);
    public static final ThrowableLogger SECONDARY = new ThrowableLogger(1);
    public final int kind;

    public ThrowableLogger(int i) {
        this.kind = i;
    }

    @Override
    public final void onError(Throwable th) {
        final Throwable th2;
        // The kind only picks a branch, and both branches build the entry and log it in the same
        // way.
        switch (this.kind) {
            case 0:
                th2 = th;
                // A null throwable returns at once, before any entry is built.
                if (th2 != null) {
                    final LogEntry logEntry = new LogEntry(th2, null);
                    int flags = DependencyProvider.flags;
                    // Without a container the entry is dropped silently, and nothing retries the
                    // logging later.
                    if (DependencyProvider.Holder.container != null) {
                        Logger.log(Dependencies.container().getSessionManager(), LogLevel.ERROR, logEntry, null, 4, null);
                        return;
                    }
                    return;
                }
                return;
            default:
                th2 = th;
                if (th2 != null) {
                    final LogEntry logEntry2 = new LogEntry(th2, null);
                    int flags = DependencyProvider.flags;
                    if (DependencyProvider.Holder.container != null) {
                        Logger.log(Dependencies.container().getSessionManager(), LogLevel.ERROR, logEntry2, null, 4, null);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
