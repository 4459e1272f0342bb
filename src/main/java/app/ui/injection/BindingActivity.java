/*
 * Base for data-binding activities that Hilt injects. Construction registers a listener that runs
 * injection once a context exists, and the component manager is created lazily on the first
 * request for it. View models come from Hilt's activity factory wrapped around the default one.
 */
package app.ui.injection;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import activity.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BindingActivity <T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BindingActivity(int layoutResID) {
        super(layoutResID);

        addOnContextAvailableListener(new ContextAvailableListener(this));

    }

    @Override
    public final Object generatedComponent() {

        // Double-checked locking on the volatile field ensures one manager even when first calls
        // race, and the unlocked check skips synchronization on every later call.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
