/*
 * Base activity that wires Hilt into a data-binding screen. The constructor registers
 * ActivityInjectionListener, which later asks generatedComponent for the injector. The default
 * ViewModel factory is routed through Hilt's activity factory. componentManager is created lazily
 * and only once under componentLock, and injected records whether injection has already run.
 */
package app.home.helpers;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import activity.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseBindingActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseBindingActivity(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
        // Registered in the constructor so the listener is already in place when the context
        // becomes available, which is when injection happens.
        addOnContextAvailableListener(new ActivityInjectionListener(this));
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read skip the lock once the
        // manager exists, and the second check inside the lock stops two threads from each
        // building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
