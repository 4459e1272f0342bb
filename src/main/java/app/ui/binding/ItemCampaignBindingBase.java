/*
 * Base for an expandable question row: keeps the row layout, a right-hand icon and two text views,
 * plus an item that the subclass's setItem assigns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import faq.SssItem;

public abstract class ItemCampaignBindingBase extends BaseDataBinding {
  public final ConstraintLayout clRoot;

  public final ImageView ivRightIcon;

  public final TextView titleView;

  public final TextView tvName;

  protected SssItem mItem;

  /**
   * The parameters are stored under other names: container becomes clRoot, icon becomes
   * ivRightIcon and subtitleView becomes tvName.
   */
  public ItemCampaignBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView icon, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = container;
    this.ivRightIcon = icon;
    this.titleView = titleView;
    this.tvName = subtitleView;
  }

  public abstract void setItem(SssItem item);

    public SssItem getItem() {
        return mItem;
    }
}
