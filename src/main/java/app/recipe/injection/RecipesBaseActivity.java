/*
 * Supplies the recipes activity's Hilt component and has it injected once. The constructor
 * registers a listener that checks and sets the injected flag and then calls generatedComponent.
 * That method creates the ActivityComponentManager on first use. The ViewModel factory is wrapped
 * by Hilt's default activity factory.
 */
package app.recipe.injection;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import activity.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Base activity that lazily creates its component manager and injects itself once a context is available. */
public abstract class RecipesBaseActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    @Override
    public final Object generatedComponent() {
        // Checked again inside the lock so that concurrent first calls create only one manager.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public RecipesBaseActivity(final int id) {
        super(id);
        componentLock = new Object();
        injected = false;
        addOnContextAvailableListener(new RecipesInjector(this));
    }
}
