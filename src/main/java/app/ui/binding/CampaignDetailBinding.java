/*
 * Abstract data-binding holder for a campaign detail screen. It keeps final references to its
 * views and a CampaignItem variable that a concrete subclass binds through setItem. The subclass
 * supplies the views by position, and the binding component, root and observable field count go to
 * BaseDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cyrizo.a101.app.ui.common.components.campaign.A101CampaignFrequencyComponent;
import com.cyrizo.a101.app.ui.common.components.profile.A101ProfileItemComponent;
import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.CampaignItem;

public abstract class CampaignDetailBinding extends BaseDataBinding {

  public final RelativeLayout rootLayout;

  public final A101CampaignFrequencyComponent frequencyComponent;

  public final A101ProfileItemComponent componentStores;

  public final View dividerView;

  public final AppCompatImageView ivClose;

  public final AppCompatImageView ivShare;

  public final LinearLayout llIndicatorContainer;

  public final AppCompatTextView conditionsTitle;

  public final AppCompatTextView nameText;

  public final ViewPager2 viewPager;

  public final WebView description;

  public final WebView howToCondition;

  protected CampaignItem item;

  public CampaignDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root, A101CampaignFrequencyComponent frequencyComponent,
      A101ProfileItemComponent profileComponent, View divider, View divider2,
      AppCompatImageView imageOne, AppCompatImageView imageTwo, LinearLayout emptyContainer,
      RelativeLayout detailLayout, NestedScrollView scrollView, RelativeLayout contentLayout,
      AppCompatTextView titleText, AppCompatTextView subtitleText, ViewPager2 viewPager,
      WebView webFirst, WebView webSecond) {
    // Fields take their parameters by position, not by name. divider2 becomes dividerView,
    // imageOne and imageTwo become ivClose and ivShare, and titleText and subtitleText become
    // conditionsTitle and nameText. webFirst and webSecond become description and howToCondition.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = root;
    this.frequencyComponent = frequencyComponent;
    this.componentStores = profileComponent;
    this.dividerView = divider2;
    this.ivClose = imageOne;
    this.ivShare = imageTwo;
    this.llIndicatorContainer = emptyContainer;
    this.conditionsTitle = titleText;
    this.nameText = subtitleText;
    this.viewPager = viewPager;
    this.description = webFirst;
    this.howToCondition = webSecond;
  }

  /**
   * getItem reads the protected item field, so setItem must assign that field for the getter to
   * return the bound item.
   */
  public abstract void setItem(CampaignItem item);

    /**
     * The field has no initializer, so this returns null until something assigns item.
     */
    public CampaignItem getItem() {
        return item;
    }
}
