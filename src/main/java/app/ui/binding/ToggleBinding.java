/*
 * Binds one question-and-answer row. setItem stores the item and sets bit 0x1. Under the mask of
 * that bit and the 0x2 first-pass bit, executeBindings writes the question to tvName and the
 * answer to titleView. It also passes the item's expanded state to setVisible for the answer and
 * picks a minus or plus icon to match.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a101.plus.R;

import faq.SssItem;

import androidx.appcompat.content.res.AppCompatResources;

import adapters.TextBindingAdapter;
import app.binding.adapters.ViewExtKt;

public class ToggleBinding extends ItemCampaignBindingBase {
  public long mDirtyFlags = -1L;

  public ToggleBinding(DataBindingComponent bindingComponent, View root) {
    // No id map is passed, so mapBindings finds all four views itself; slot 0 is the row layout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  // Takes the mapped views so they can be handed to the base constructor.
  private ToggleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[2],
        (TextView) bindings[3], (TextView) bindings[1]);
    this.clRoot.setTag(null);
    this.ivRightIcon.setTag(null);
    this.titleView.setTag(null);
    this.tvName.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SssItem itemValue = mItem;
    java.lang.String itemQuestion = null;
    boolean expanded = false;
    java.lang.String itemAnswer = null;
    Drawable expandIcon = null;
    if ((dirtyFlags & 0x3L) != 0) {
        // A null item leaves the question and answer null and expanded false, so the row gets the
        // plus icon and the answer view is given false.
        if (itemValue != null) {
                // read item.question
                itemQuestion = itemValue.question;
                // read item.isExpand
                expanded = itemValue.isExpand;
                // read item.answer
                itemAnswer = itemValue.answer;
        }
      if((dirtyFlags & 0x3L) != 0) {
        if(expanded) {
            // 0x4 and 0x8 only mark the branch taken in the local copy and are not read later.
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
      // The drawable is loaded through the icon's own context on each pass; for example, isExpand
      // true loads ic_minus.
      expandIcon = AppCompatResources.getDrawable(this.ivRightIcon.getContext(), expanded? R.drawable.ic_minus : R.drawable.ic_plus);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.ivRightIcon.setImageDrawable(expandIcon);
      TextBindingAdapter.setText(this.titleView, itemAnswer);
      ViewExtKt.setVisible(this.titleView, expanded);
      TextBindingAdapter.setText(this.tvName, itemQuestion);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
      return false;
  }

  @Override
  public void setItem(SssItem item) {
    // onFieldChange returns false, so changes made to the same item's fields do not trigger a
    // rebind. Toggling isExpand takes effect only after another setItem call.
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(73);
    super.requestRebind();
  }
}
