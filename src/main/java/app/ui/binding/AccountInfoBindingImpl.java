/*
 * Fills a message row from one data object: three labels get the title, a count read from
 * getReceivedAt and the body, and the image URL decides the first icon's top margin and the second
 * icon's visibility and image. setData stores the object, sets bit 0x1 and requests a rebind.
 * executeBindings takes and clears the bits under the lock, reads the object once, and on either
 * 0x1 or 0x2 rewrites every view, with no per-view updates.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a101.plus.R;

/**
 * Dirty bits: 0x1 data changed, 0x2 first bind; 0x4 and 0x8 only mark which url branch ran.
 */
public class AccountInfoBindingImpl extends AccountInfoBinding {

  // dirty flag
  public long mDirtyFlags = -1;

  /**
   * Maps six slots from the layout with no id table, then hands them to the private constructor.
   */
  public AccountInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
  }

  private AccountInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Bindings index 2 goes to the first icon and index 1 to the second, so the order does not
    // follow the array.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[1],
        (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3]);
    // Clearing the tags on the bound views and the root drops the layout's binding markers once
    // they are mapped.
    this.icon1.setTag(null);
    this.icon2.setTag(null);
    ((com.tistory.zladnrms.roundablelayout.RoundableLayout) bindings[0]).setTag(null);
    this.label1.setTag(null);
    this.label2.setTag(null);
    this.label3.setTag(null);
    // Registers this binding on the root view under the dataBinding id, so it can be found from
    // the view.
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Initial bind sets 0x2, which is within 0x3, so every view is filled once even with null
      // data.
      this.mDirtyFlags = 0x2L;
    }
    // Schedules the first executeBindings rather than running it inside the constructor.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setData(@Nullable com.zenvoto.mobileengage.api.inbox.Message Data) {
    this.data = Data;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so only setData can mark this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Reading and clearing in one locked step means a setData that arrives during binding sets
      // its bit again and triggers another pass.
      mDirtyFlags = 0;
    }
    com.zenvoto.mobileengage.api.inbox.Message data = this.data;

    long dataCount = 0;
    boolean dataUrlBoolean = false;
    java.lang.String dataUrl = null;
    java.lang.String dataTitle = null;
    // Top margin of the first icon, chosen from the url: 20dp dimension with a url, 0 without.
    float iconIconjavaLangObjectRNdimenMargin0IconIconjavaLangObjectRNdimenMargin120 = 0f;
    java.lang.String dataDescription = null;

    // With neither bit set, executeBindings computes and writes nothing.
    if ((dirtyFlags & 0x3L) != 0) {



            // A null data object leaves count 0 and all strings null, so the url counts as absent.
            if (data != null) {
                // read data.count
                dataCount = data.getReceivedAt();
                // read data.title
                dataTitle = data.getTitle();
                // read data.url
                dataUrl = data.getImageUrl();
                // read data.description
                dataDescription = data.getBody();
            }


            // read data.url == null
            dataUrlBoolean = (dataUrl) == (null);
        // These branch bits are set on a local copy only and are not read again in this method.
        if((dirtyFlags & 0x3L) != 0) {
            if(dataUrlBoolean) {
                    dirtyFlags |= 0x4L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


            // read data.url != null
            dataUrlBoolean = !dataUrlBoolean;
            // read data.url != null ? @dimen/margin20 : @dimen/margin0
            iconIconjavaLangObjectRNdimenMargin0IconIconjavaLangObjectRNdimenMargin120 = ((dataUrlBoolean) ? (icon1.getResources().getDimension(R.dimen.margin20)) : (icon1.getResources().getDimension(R.dimen.margin0)));
    }
    // Same mask as the computing block, so the views only receive values computed in this pass.
    if ((dirtyFlags & 0x3L) != 0) {

        // getDimension returns pixels, so the margin is already scaled for the screen density.
        app.binding.adapters.ViewExtKt.setTopMargin(this.icon1, iconIconjavaLangObjectRNdimenMargin0IconIconjavaLangObjectRNdimenMargin120);
        // dataUrlBoolean was flipped above and now means that a URL is present, so the second icon
        // shows only when there is one.
        app.binding.adapters.ViewExtKt.setVisible(this.icon2, dataUrlBoolean);
        // Null url still goes to the loader along with the thumbnail drawable as the placeholder.
        app.binding.adapters.ImageViewExtKt.loadImage(this.icon2, dataUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icon2.getContext(), R.drawable.ic_thumbnail));
        adapters.TextBindingAdapter.setText(this.label1, dataTitle);
        // Count defaults to 0 when data is null.
        ui.support.ListUtils.setCount(this.label2, dataCount);
        adapters.TextBindingAdapter.setText(this.label3, dataDescription);
    }
  }
}
