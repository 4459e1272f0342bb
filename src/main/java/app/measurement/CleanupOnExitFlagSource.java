/*
 * Registers one boolean flag, default false, with a FlagFactory bound to the measurement content
 * URI at class load; isEnabled unboxes that flag's get() value.
 */
package app.measurement;

public final class CleanupOnExitFlagSource implements CleanupOnExitFlags {
    public static final Flag cleanupOnExitFlag;

    static {
        FlagFactory factory =
                new FlagFactory(null, FlagUris.contentUri("com.google.android.gms.measurement"), false, true);
        cleanupOnExitFlag =
                factory.createBoolean("measurement.scheduler.task_thread.cleanup_on_exit",
                 false);
    }

    @Override
    public final boolean isEnabled() {
        return ((Boolean) cleanupOnExitFlag.get()).booleanValue();
    }
}
