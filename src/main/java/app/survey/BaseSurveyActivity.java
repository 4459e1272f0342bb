/*
 * Base for data-bound survey activities that receive Hilt injection. The constructor registers a
 * listener that injects once a context exists. generatedComponent builds the
 * ActivityComponentManager on first use and reuses it after that, and the default view model
 * factory is routed through Hilt.
 */
package app.survey;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import activity.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class BaseSurveyActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that a thread reading outside the lock sees a fully built manager on the
     * double-checked path.
     */
    public volatile ActivityComponentManager componentManager;

    /**
     * The context listener reads and sets this flag so that injection runs a single time.
     */
    public boolean injected = false;

    public final Object componentLock = new Object();

    public BaseSurveyActivity(final int layoutResId) {
        super(layoutResId);
        addOnContextAvailableListener(new SurveyActivityContextListener(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Creates the component manager lazily with double-checked locking
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        // Every call after the first reuses the same manager, so all callers get one component.
        return componentManager.generatedComponent();
    }
}
