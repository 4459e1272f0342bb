/*
 * Declares the views and variables of a campaign list row: the campaign item, its position, the
 * campaigns component and the row layout. Concrete subclasses implement the setters, and the
 * getters here return the stored values.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.common.components.home.A101HomeCampaignsComponent;
import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.CampaignItem;

/**
 * Base binding for a campaign row: the item, its position, the component and the layout.
 */
public abstract class ItemCampaignBinding extends BaseDataBinding {

    /**
     * Null until setCampaign runs in a subclass.
     */
    protected CampaignItem campaign;
    /**
     * Position is nullable and boxed, matching the setter's annotation.
     */
    protected Integer position;
    public final A101HomeCampaignsComponent component;
    public final ConstraintLayout layout;


    public ItemCampaignBinding(final Object bindingComponent, final View view, final int localFieldCount
        , final A101HomeCampaignsComponent component
        , final ConstraintLayout layoutItem
        ) {
        // The component and layout are final and fixed at construction; only campaign and position
        // change later.
        super(bindingComponent, view, localFieldCount);
        this.component = component;
        // The layoutItem argument is exposed as layout.
        this.layout = layoutItem;
    }
    public abstract void setCampaign(@androidx.annotation.Nullable CampaignItem Campaign);
    public abstract void setPosition(@androidx.annotation.Nullable Integer Position);

    /**
     * Returns the last value a subclass setter stored, or null before that.
     */
    public CampaignItem getCampaign() {
        return campaign;
    }

    public Integer getPosition() {
        return position;
    }
}
