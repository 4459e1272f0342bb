/*
 * Gives its SplashActivity subclass Hilt injection and view models. The component manager is
 * created lazily under a lock, and injection runs from the context-available callback. The
 * view-model factory is Hilt's wrapper around the default one.
 */
package flow;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import activity.BaseActivity;

import com.cyrizo.a101.app.ui.splash.SplashActivity;
import com.cyrizo.a101.app.ui.splash.SplashActivity_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of the splash screen: injects it once its context is available and creates its view
 * models through the Hilt component.
 */
public abstract class BindingActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BindingActivity(int layoutResID) {
        super(layoutResID);
        // Context-available listeners run during onCreate before the subclass's own code, so
        // injected fields are ready there. The flag keeps injection to one pass, and the cast
        // limits this base to SplashActivity.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((SplashActivity_GeneratedInjector) generatedComponent()).injectSplashActivity((SplashActivity) this);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field creates only one manager even if two threads
        // ask at once.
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
        // Hilt's factory builds the view models that Hilt knows; it hands all others to the
        // default factory passed in.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
