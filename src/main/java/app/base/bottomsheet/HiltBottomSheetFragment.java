/*
 * Base bottom sheet dialog that joins Hilt injection. On attach it wraps the host context together
 * with this fragment, then injects the fragment once through a fragment component that is built
 * lazily on first use. After that, getContext returns the wrapper, and layout inflation clones the
 * inflater onto a fresh wrapper. The default view model factory is also routed through Hilt. The
 * wrapper, the flag read with it and the injected flag are never reset, so they hold for the whole
 * life of the instance.
 */
package app.base.bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cyrizo.a101.app.base.bottomsheet.BaseBottomSheetDialogFragment_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class HiltBottomSheetFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Built on first need and kept; a later onAttach(Activity) checks that it still leads to the
     * new host activity.
     */
    public ContextWrapper contextWrapper;

    public boolean isHiltContext;

    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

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
        // The superclass factory is passed in as the fallback that Hilt's fragment factory
        // delegates to.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Reads super.getContext, so the first call must happen while attached, or the wrapper
            // is built around null.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The cast of this to BaseBottomSheetDialogFragment requires the concrete instance to be one;
     * otherwise a ClassCastException is thrown.
     */
    public void injectOnce() {
        if (!injected) {
            // Set before the injector runs, so repeated attach callbacks or re-entry never inject
            // twice.
            injected = true;
            ((BaseBottomSheetDialogFragment_GeneratedInjector) this.generatedComponent()).injectBaseBottomSheetDialogFragment((BaseBottomSheetDialogFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Both onAttach overloads do this same work; whichever runs first builds the wrapper and
        // injects, and the other finds nothing left to do.
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater's own context anew; the result is separate from the
        // contextWrapper field.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock, because two threads may both see null before
                // either enters.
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
        ContextWrapper wrapper = contextWrapper;
        // Passes on the first attach, when the wrapper is null. On a re-attach, the stored wrapper
        // must resolve to the same activity; otherwise an IllegalStateException is thrown, since
        // the wrapper is never rebuilt.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        injectOnce();
    }
}
