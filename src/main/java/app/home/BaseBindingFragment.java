/*
 * Hilt plumbing for a binding fragment. It wraps the fragment's context in a component-aware
 * ContextWrapper, creates the fragment component lazily, and injects dependencies once on attach.
 * Both onAttach overloads build the wrapper before injecting, so getContext, the layout inflater
 * and injection all share one wrapper. Subclasses must be HomeFragment, because injection casts
 * this to it.
 */
package app.home;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.cyrizo.a101.app.ui.home.fragments.main.MainFragment_GeneratedInjector;

import ralnedor.BindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base fragment that wraps its context for Hilt and injects the home fragment.
 */
public abstract class BaseBindingFragment<T extends ViewDataBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Created once by ensureContextWrapper and returned by getContext from then on.
     */
    public ContextWrapper contextWrapper;
    /**
     * True when Hilt's getContext fix is disabled, which lets getContext keep returning the
     * wrapper after the base context is gone.
     */
    public boolean contextReady;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set before injecting, so repeated attach calls inject only once.
     */
    public boolean injected = false;

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @java.lang.Override
    public Context getContext() {
        // Detached with the fix enabled: report no context instead of a stale wrapper.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public BaseBindingFragment(int layoutResID){
        super(layoutResID);
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("deprecation")
    public android.view.LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater in the wrapper context lets views inflated by this fragment reach
        // its Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @androidx.annotation.CallSuper
    @java.lang.Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }
    
    public void injectIfNeeded() {
        if (!injected) {
            // The flag is set first. The next line casts both the component and this, so any
            // subclass other than HomeFragment fails there.
            injected = true;
            ((MainFragment_GeneratedInjector) generatedComponent()).injectMainFragment((HomeFragment) this);
        }
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller to reach the lock creates the manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @androidx.annotation.CallSuper
    @java.lang.Override
    public void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to the same activity, so a retained
        // fragment reattached to another activity fails this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @java.lang.Override
    @android.annotation.SuppressLint("VisibleForTests")
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's so that injected ViewModels can be created.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
