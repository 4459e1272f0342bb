/*
 * Base for a data-binding fragment that takes part in dependency injection. On attach it wraps the
 * host context in a component-aware wrapper and then injects the concrete subclass once, through a
 * component built lazily on first use. getContext and the layout inflater both hand out that
 * wrapper, so inflated views resolve through the fragment's component, and the default view-model
 * factory is wrapped so view models come from the component.
 */
package fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import ralnedor.BindingFragment;

import com.cyrizo.a101.app.ui.profile.transactions.fragment.ShoppingFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltShoppingFragment<T extends ViewDataBinding> extends BindingFragment<T>
        implements GeneratedComponentManager<Object> {
    /**
     * Built once by ensureComponentContext and returned by getContext from then on; stays null
     * until the fragment first has a host context.
     */
    public ContextWrapper componentContext;
    /**
     * Copied from the context-fix flag; when true, getContext keeps returning the cached wrapper
     * even once the host context is null.
     */
    public boolean contextInjected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injectOnce, since both onAttach overloads may run for one attach.
     */
    public boolean injected = false;

    public HiltShoppingFragment(int layoutRes) {
        super(layoutRes);
    }

    @Override
    public Context getContext() {
        // Returns null before attach unless the flag recorded earlier says otherwise, in which
        // case the cached wrapper is still returned.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectOnce() {
        if (!injected) {
            // Set before injecting; the cast below means only the shopping history fragment may
            // extend this class, as any other subclass fails with a ClassCastException.
            injected = true;
            ((ShoppingFragment_GeneratedInjector) generatedComponent())
                    .injectShoppingFragment(((ShoppingHistoryFragment) this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapper makes views inflated by this fragment see the
        // component-aware context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check stops two threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Fails when the wrapper was built for a different activity, as happens if one fragment
        // instance is attached again to a new host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }
}
