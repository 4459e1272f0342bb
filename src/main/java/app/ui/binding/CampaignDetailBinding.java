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

/**
 * Base binding for campaign detail. The first divider, detailLayout, scrollView and contentLayout
 * are not stored.
 */
public abstract class CampaignDetailBinding extends BaseDataBinding {

  public final RelativeLayout root;

  public final A101CampaignFrequencyComponent frequencyComponent;

  public final A101ProfileItemComponent profileComponent;

  public final View divider;

  public final AppCompatImageView imageOne;

  public final AppCompatImageView imageTwo;

  public final LinearLayout container;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final ViewPager2 viewPager;

  public final WebView webFirst;

  public final WebView webSecond;

  public CampaignItem mItem;

  public CampaignDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root, A101CampaignFrequencyComponent frequencyComponent,
      A101ProfileItemComponent profileComponent, View divider, View divider2,
      AppCompatImageView imageOne, AppCompatImageView imageTwo, LinearLayout emptyContainer,
      RelativeLayout detailLayout, NestedScrollView scrollView, RelativeLayout contentLayout,
      AppCompatTextView titleText, AppCompatTextView subtitleText, ViewPager2 viewPager,
      WebView webFirst, WebView webSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.frequencyComponent = frequencyComponent;
    this.profileComponent = profileComponent;
    // divider holds the second divider passed in, and container holds emptyContainer.
    this.divider = divider2;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.container = emptyContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.viewPager = viewPager;
    this.webFirst = webFirst;
    this.webSecond = webSecond;
  }

  public abstract void setItem(CampaignItem item);
}
