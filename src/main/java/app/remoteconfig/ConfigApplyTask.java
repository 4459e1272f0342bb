package app.remoteconfig;

import com.google.firebase.remoteconfig.internal.a_2;
import com.google.firebase.remoteconfig.internal.b_2;

import tasks.PendingTask;
import tasks.SuccessStep;
import tasks.TaskFactory;

/**
 * Success step that passes the settings on as an already completed task, and when persist is set
 * also stores that task in the store's field c.
 */
public final class ConfigApplyTask implements SuccessStep {
    public final a_2 store;
    public final boolean persist;
    public final b_2 settings;

    public ConfigApplyTask(a_2 store, boolean persist, b_2 settings) {
        this.store = store;
        this.persist = persist;
        this.settings = settings;
    }

    @Override
    public final PendingTask apply(Object obj) {
        // Keep the settings as the store's cached task when requested
        if (persist) {
            // Locks on the store so the write to c is made under the same monitor any other code
            // uses when it locks the store.
            synchronized (store) {
                store.c = TaskFactory.completed(settings);
            }
        }
        return TaskFactory.completed(settings);
    }
}
