package app.story;

// Hilt base of the campaigns tab (the generated Hilt_CampaignsFragment): injects it and gives its view models the graph's factory.

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.internal.Preconditions;

import com.cyrizo.a101.app.ui.home.fragments.campaigns.fragment.general.CampaignsFragment_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class CampaignsBaseFragment<T extends ViewDataBinding> extends ralnedor.BindingFragment<T> implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    public boolean contextAvailable;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public CampaignsBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public Context getContext() {

        // Before attach, and when the check below did not set contextAvailable, this behaves like
        // a plain fragment and returns null.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        // Otherwise callers always get the wrapper, never the raw context.
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        // Built once; later calls keep the first wrapper even if the base context changes.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When this check is true, getContext keeps returning the wrapper after super's
            // context becomes null.
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; the manager is volatile so other threads see it fully built.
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
        ContextWrapper wrapper = contextWrapper;
        // A fragment attached again to a different activity would keep a wrapper around the old
        // one, so this fails instead.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity
                        , "onAttach called multiple times with different Context! Hilt Fragments "
                                + "should not be retained.");
        ensureContextWrapper();
        injectIfNecessary();
    }

    /**
     * Both onAttach overloads call this, and the flag keeps injection to one run. The fragment
     * must be a CampaignsFragment or the cast throws.
     */
    public void injectIfNecessary() {
        if (!injected) {
            injected = true;
            ((CampaignsFragment_GeneratedInjector) generatedComponent()).injectCampaignsFragment((CampaignsFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        // This path skips the different-activity check done by the Activity overload.
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapper tied to this fragment rather than to the activity.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can be created through the Hilt component.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
