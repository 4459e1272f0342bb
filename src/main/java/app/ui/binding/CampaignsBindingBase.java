/*
 * Holds the views of a campaigns screen (a list, a scroll container and a story view) for a data
 * binding subclass. The subclass supplies the three setters, which fill the protected payload,
 * click listener and view model fields, and the getters here hand those fields back.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrizo.a101.app.ui.home.fragments.campaigns.CampaignsViewModel;
import com.cyrizo.a101.app.ui.home.fragments.campaigns.adapter.GeneralCampaignListAdapter;
import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.GeneralCampaignPayload;
import com.cyrizo.lds_story.ui.story.StoryCustomView;

public abstract class CampaignsBindingBase extends BaseDataBinding {
  public final RecyclerView campaignList;

  public final NestedScrollView scrollView;

  public final StoryCustomView storyView;

  /**
   * Filled only by the subclass's setPayload, so getPayload returns null until that call.
   */
  protected GeneralCampaignPayload payload;

  protected GeneralCampaignListAdapter.OnCampaignClickListener clickListener;

  protected CampaignsViewModel viewModel;

  /**
   * The subclass passes in the views it mapped from the inflated layout; the base binding gets the
   * binding component, the root and the observed-field count.
   */
  public CampaignsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, RecyclerView campaignList, NestedScrollView scrollView,
      StoryCustomView storyView, AppCompatTextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.campaignList = campaignList;
    this.scrollView = scrollView;
    this.storyView = storyView;
  }

  public abstract void setPayload(GeneralCampaignPayload payload);

  public abstract void setClickListener(
      GeneralCampaignListAdapter.OnCampaignClickListener clickListener);

  public abstract void setViewModel(CampaignsViewModel viewModel);

    public GeneralCampaignPayload getPayload() {
        return payload;
    }

    public GeneralCampaignListAdapter.OnCampaignClickListener getClickListener() {
        return clickListener;
    }

    public CampaignsViewModel getViewModel() {
        return viewModel;
    }
}
