/*
 * Base activity that registers an ActivityInjector when constructed and creates a Hilt
 * ActivityComponentManager lazily on the first generatedComponent call. It also wraps the default
 * ViewModel factory with Hilt's activity factory. The injected flag is shared with
 * ActivityInjector, which checks and sets it.
 */
package app.injection2;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import activity.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseInjectedActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {

    public final Object lock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public BaseInjectedActivity(int layoutId) {
        super(layoutId);
        // The listener is added in the constructor so that it is in place before the context
        // becomes available.
        addOnContextAvailableListener(new ActivityInjector(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field and the lock ensure that only one manager is
        // created when several threads call this at once.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(BaseInjectedActivity.this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
