package app.home.helpers;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import activity.BaseActivity;
import components.ComponentManagerHolder;
import viewmodels.HiltViewModelFactories;

/**
 * Base activity that lazily builds its dependency component and registers its own injection
 * listener.
 */
public abstract class BaseBindingActivity<T extends ViewDataBinding> extends BaseActivity<T> implements ComponentManagerHolder {

    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully published manager.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseBindingActivity(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
        // Registered in the constructor so injection runs before any onCreate logic reads injected
        // fields.
        addOnContextAvailableListener(new ActivityInjectionListener(this));
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can be created by the dependency container.
        return HiltViewModelFactories.activityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller creates the manager, and later calls skip
        // the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.q();
    }
}
