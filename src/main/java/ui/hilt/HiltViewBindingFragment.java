/*
 * Base fragment for a data-binding layout that wires itself into Hilt. On attach it wraps its
 * context in a component context, then injects its dependencies once through the lazily built
 * generated component. getContext and the layout inflater both hand out component-aware contexts,
 * so views and view models created later can receive injected objects. The wrapper, the injected
 * flag and the component manager are per-instance state shared by both onAttach overloads.
 */
package ui.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import ralnedor.BindingFragment;

import com.cyrizo.a101.app.ui.markets.fragments.permission.LocationPermissionErrorFragment_GeneratedInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltViewBindingFragment<T extends ViewDataBinding> extends BindingFragment<T>
        implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean injectedContextFlag;

    public HiltViewBindingFragment(int layoutId) {
        super(layoutId);
    }

    @Nullable
    @Override public Context getContext() {
        // Returns null only while detached with the context fix enabled. injectedContextFlag is
        // set only inside ensureContextWrapper, so when it is true the wrapper already exists and
        // is still returned after detach.
        if (super.getContext() == null && !injectedContextFlag) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    /**
     * Returns the default factory wrapped for Hilt view models.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Runs once per instance: later calls see a non-null wrapper and keep the first
            // context.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectedContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectFragment(){
        // Both onAttach overloads call this, so the flag keeps injection to a single time per
        // instance.
        if (!injected) {
            injected = true;
            ((LocationPermissionErrorFragment_GeneratedInjector) generatedComponent())
                    .injectLocationPermissionErrorFragment((LocationPermissionErrorFragment) this);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a component context lets views inflated for this fragment be
        // injected as well.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Lazily initialized component manager
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    /** Returns the generated component used by this Fragment to inject dependencies. */
    @Override
    public final Object generatedComponent() {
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

        // True when the wrapper was built around a different activity than the one now attaching;
        // the check below rejects that case by throwing.
        boolean hasAnotherParentContext =
                contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity;

        Preconditions.checkState(
                !hasAnotherParentContext,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureContextWrapper();
        injectFragment();
    }
}
