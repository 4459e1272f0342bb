/*
 * Bottom sheet base that adds its own Hilt attach handling on top of
 * BaseBottomSheetDialogFragment. It keeps a second context wrapper and flag, and getContext
 * returns them. Its injectOnce override member-injects the fragment as CampaignDetailFragment
 * once, using the component returned by the inherited generatedComponent.
 */
package campaign.detail2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.cyrizo.a101.app.ui.home.fragments.campaigns.fragment.campaigndetail.CampaignDetailFragment_GeneratedInjector;

import app.base.bottomsheet.BaseBottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class CampaignDetailBaseFragment extends BaseBottomSheetDialogFragment {
    /**
     * Separate from any wrapper the superclass keeps; only this class's getContext and attach
     * check use it.
     */
    public ContextWrapper contextWrapper2;

    public boolean isHiltContext2;
    /**
     * Declared here, so the override below tracks injection with this class's flag alone.
     */
    public boolean injected = false;

    private void ensureContextWrapper2() {
        if (contextWrapper2 == null) {
            // Called only after attach starts, so the base context is already in place.
            contextWrapper2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Once detached, null is returned unless the flag read at attach time says otherwise.
        if (super.getContext() == null && !isHiltContext2) {
            return null;
        }
        ensureContextWrapper2();
        return contextWrapper2;
    }

    @Override
    public void injectOnce() {
        if (!injected) {
            injected = true;
            ((CampaignDetailFragment_GeneratedInjector) this.generatedComponent()).injectCampaignDetailFragment((CampaignDetailFragment) this);
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        ensureContextWrapper2();
        // Injection runs after super.onAttach has finished; if the superclass already called
        // injectOnce, this call does nothing.
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Every call builds its own wrapper around the inflater's context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper2;
        // Compares against contextWrapper2, so a re-attach to another activity throws an
        // IllegalStateException.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper2();
        injectOnce();
    }
}
