/*
 * Runnable that hands one of two error callbacks to the observer's field a. Kind 0 passes
 * ThrowableLogger.PRIMARY to a.a, and any other kind passes ExceptionLogger.INSTANCE to a.b.
 */
package app.logging2;

import com.zenvoto.core.app.AppLifecycleObserver;

public final class LifecycleTask implements Runnable {
    public final int kind;
    public final AppLifecycleObserver observer;

    public LifecycleTask(AppLifecycleObserver appLifecycleObserver, int i) {
        this.kind = i;
        this.observer = appLifecycleObserver;
    }

    @Override
    public final void run() {
        int i = this.kind;
        AppLifecycleObserver appLifecycleObserver = this.observer;
        // Only 0 is tested, so 1, -1 or any other value takes the default branch.
        switch (i) {
            case 0:
                appLifecycleObserver.a.a(ThrowableLogger.PRIMARY);
                return;
            default:
                appLifecycleObserver.a.b(ExceptionLogger.INSTANCE);
                return;
        }
    }
}
