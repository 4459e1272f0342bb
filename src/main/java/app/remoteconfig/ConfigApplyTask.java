/*
 * Continues a successful task by returning the given ConfigContainer as an already completed task,
 * ignoring the previous result; when persist is true it first also stores that completed task in
 * the cache client's cachedContainerTask.
 */
package app.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;


public final class ConfigApplyTask implements SuccessContinuation {
    public final ConfigCacheClient store;
    public final boolean persist;
    public final ConfigContainer settings;

    public ConfigApplyTask(ConfigCacheClient store, boolean persist, ConfigContainer settings) {
        this.store = store;
        this.persist = persist;
        this.settings = settings;
    }

    @Override
    public final Task then(Object obj) {
        // Keep the settings as the store's cached task when requested
        if (persist) {
            // The assignment holds the store's monitor, serializing it with other code that locks
            // the same object.
            synchronized (store) {
                store.cachedContainerTask = Tasks.forResult(settings);
            }
        }
        return Tasks.forResult(settings);
    }
}
