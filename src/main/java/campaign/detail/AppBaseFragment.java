/*
 * Hilt base for a bottom-sheet fragment that wraps its context in a component-aware ContextWrapper
 * and injects the fragment once. Both onAttach overloads create the wrapper lazily and then call
 * injectOnce. getContext hands out the cached wrapper, and onGetLayoutInflater clones the inflater
 * so that inflated views see the wrapped context. Injection casts this to CampaignDetailFragment,
 * so the cast fails for any other subclass.
 */
package campaign.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.cyrizo.a101.app.ui.home.fragments.campaigns.fragment.MepProductDetailFragment_GeneratedInjector;

import app.base.bottomsheet.BaseBottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Hilt base that wraps the fragment context and injects {@link CampaignDetailFragment}.
 */
public abstract class AppBaseFragment extends BaseBottomSheetDialogFragment {

    /**
     * Created once on first need and kept for the fragment's lifetime.
     */
    public ContextWrapper contextWrapper;

    /**
     * Set from the flag check; when true, getContext keeps returning the wrapper even after the
     * base context is gone.
     */
    public boolean allowNullContext;

    /**
     * Guards injectOnce, so a second attach does not inject again.
     */
    public boolean injected = false;

    @Override
    public Context getContext() {
        if (super.getContext() == null && !allowNullContext) {
            // After detach, the fragment reports no context, unless the flag allowed it.
            return null;
        }
        initializeContextWrapper();

        return contextWrapper;
    }

    @Override
    public void injectOnce() {
        // Set before injecting, so a re-entrant call during injection does nothing.
        if (!injected) {
            injected = true;

            MepProductDetailFragment_GeneratedInjector injector = (MepProductDetailFragment_GeneratedInjector) generatedComponent();
            injector.injectMepProductDetailFragment((CampaignDetailFragment) this);
        }
    }

    private void initializeContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            allowNullContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        initializeContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);

        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this)
        );
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;

        // A retained fragment re-attached to a different activity would keep a wrapper tied to the
        // old one, so this state check fails instead.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        initializeContextWrapper();
        injectOnce();
    }
}
