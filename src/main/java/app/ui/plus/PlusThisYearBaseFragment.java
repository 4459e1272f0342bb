/*
 * Base for a data-binding fragment hooked into Hilt, handing its layout id to BindingFragment.
 * During attach, the host context is wrapped with this fragment and PlusThisYearFragment is
 * member-injected a single time via a fragment component made lazily. getContext afterwards yields
 * that wrapper, while each inflation gets its own new wrapper. View models resolve through a
 * Hilt-wrapped default factory. None of the fields are cleared, so every attach after the first
 * reuses them.
 */
package app.ui.plus;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.cyrizo.a101.app.ui.profile.plus.fragments.PlusThisYearFragment_GeneratedInjector;

import ralnedor.BindingFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class PlusThisYearBaseFragment<T extends ViewDataBinding> extends BindingFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * Kept from the first attach on; a new host must be the same activity it wraps.
     */
    public ContextWrapper contextWrapper;

    public boolean isHiltContext;

    /**
     * Volatile so the manager built under componentLock is safely visible without locking on later
     * reads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Passes the layout id through unchanged to BindingFragment.
     */
    public PlusThisYearBaseFragment(int layout) {
        super(layout);
    }

    @Override
    public Context getContext() {
        // Once detached, null is returned unless the flag read at attach time says otherwise.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory serves as the delegate behind Hilt's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Must first run while attached, because super.getContext supplies both the wrapped
            // context and the flag.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectOnce() {
        // Casting this to PlusThisYearFragment assumes the concrete class is that subclass; a
        // ClassCastException is thrown otherwise.
        if (!injected) {
            // Setting the flag first makes repeated or nested attach calls inject only once.
            injected = true;
            ((PlusThisYearFragment_GeneratedInjector) this.generatedComponent()).injectPlusThisYearFragment((PlusThisYearFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The same two steps appear in the other onAttach; the guards let just the first run act.
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater gets a wrapper built fresh on this call, distinct from the stored one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked while holding the lock, so concurrent first calls still create one
                // manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A stored wrapper from an earlier attach must resolve to the same activity; otherwise an
        // IllegalStateException is thrown. A null wrapper, on the first attach, always passes.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        injectOnce();
    }
}
