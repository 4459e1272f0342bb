/*
 * Sets up Hilt for a data-binding BaseActivity. The constructor registers injection for when the
 * context becomes available. generatedComponent lazily builds a single component manager per
 * activity. Hilt wraps the default view model factory.
 */
package settings.remote;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltDataBindingActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * ContextInjectionListener reads and sets this flag so injection runs once.
     */
    public boolean injected = false;

    public HiltDataBindingActivity(int layoutResId) {
        super(layoutResId);
        addOnContextAvailableListener(new ContextInjectionListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field means concurrent first calls create only
        // one ActivityComponentManager.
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
