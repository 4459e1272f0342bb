/*
 * Declares the contract for a campaign detail binding: a subclass supplies the inflated detail
 * component and implements the three setters, which must store into the protected bindable fields
 * that the getters read back.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.cyrizo.a101.app.ui.common.components.campaign.A101CampaignDetailComponent;
import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.CampaignItem;

/**
 * Base for the campaign detail binding: holds the detail component and the bindable index,
 * fragment and campaign that subclasses must apply in their setters.
 */
public abstract class FragmentImageCampaignBinding extends BaseDataBinding {

    @NonNull
    public final A101CampaignDetailComponent campaignDetailComponent;
    @Bindable
    protected Integer index;
    @Bindable
    protected FragmentActivity fragment;
    @Bindable
    protected CampaignItem campaign;

    /**
     * Forwards the binding component, root and observable-field count to BaseDataBinding and keeps
     * the detail component. No bindable variable is set here, so all three getters return null
     * until a subclass setter runs.
     */
    public FragmentImageCampaignBinding(@Nullable Object bindingComponent, @NonNull View view,
                                  int localFieldCount, A101CampaignDetailComponent campaignDetailComponent) {
        super(bindingComponent, view, localFieldCount);
        this.campaignDetailComponent = campaignDetailComponent;
    }

    /**
     * Abstract, so how a new value reaches the views is decided by the subclass.
     */
    public
    abstract void setFragment(@Nullable FragmentActivity fragment);

    public
    abstract void setIndex(@Nullable Integer index);

    public
    abstract void setCampaign(@Nullable CampaignItem campaign);

    public FragmentActivity getFragment() {
        return fragment;
    }

    public Integer getIndex() {
        return index;
    }

    public CampaignItem getCampaign() {
        return campaign;
    }
}
