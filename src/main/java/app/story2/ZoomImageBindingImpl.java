/*
 * Binds a story page's snap item and background colour to its views. The item's link supplies the
 * tint and text colour, the link title and whether the icon shows, and the colour fills the
 * background view. Setters mark dirty bits (item 0x2, colour 0x4, presenter 0x8) that
 * executeBindings consumes; the presenter is bound to no view and is only read when the root is
 * clicked.
 */
package app.story2;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a101.plus.R;
import com.cyrizo.lds_story.ui.components.zoomimage.ZoomImageView;

import story.snap.ViewStyleUtils;
import app.clicks.BindingClickListener;
import app.story.model.LinkType;
import app.story.model.Snap;
import app.story.model.SnapLink;
import story.BindingAdapters;
import storyview.RegularStoryViewState;

public class ZoomImageBindingImpl extends ZoomImageBinding implements BindingClickListener.ClickCallback {

  public long mDirtyFlags = -1L;

  public final TextView titleText;

  public final View.OnClickListener callback;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The content id places the ZoomImageView in slot 5; slot 0 is the RelativeLayout passed as
    // contentLayout and slot 3 is the LinearLayout passed as root.
    sViewsWithIds.put(R.id.content, 5);
  }

  public ZoomImageBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ZoomImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[3]
        , (RelativeLayout) bindings[0]
        , (ZoomImageView) bindings[5]
        , (ImageView) bindings[2]
        , (View) bindings[1]);
    this.root.setTag(null);
    this.contentLayout.setTag(null);
    this.imageView.setTag(null);
    // The title text is held only by this class because the base constructor takes no TextView.
    this.titleText = (TextView) bindings[4];
    this.titleText.setTag(null);
    this.backgroundView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    callback = new BindingClickListener(this, 1);
    synchronized (this) {
      // Bit 0x10 is the first-bind flag. It belongs to the 0x12 and 0x14 masks, so the first pass
      // binds the item, attaches the click listener and sets the background.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setIndex(Integer Index) {
    // Field is ignored.
  }

  @Override
  public void setBackgroundColor(Integer BackgroundColor) {
    this.backgroundColor = BackgroundColor;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(5);
    requestRebind();
  }

  @Override
  public void setItem(Snap Item) {
    this.item = Item;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(72);
    requestRebind();
  }

  @Override
  public void setPresenter(RegularStoryViewState Presenter) {
    this.presenter = Presenter;
    synchronized (this) {
      // Bit 0x8 appears in no mask in executeBindings, so a new presenter causes a pass that
      // changes no view; the click callback picks it up directly.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(89);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Snap item = this.item;
    Integer backgroundColor = this.backgroundColor;
    SnapLink itemLink = null;
    String itemLinkButtonTitleColor = null;
    String itemLinkTitle = null;
    LinkType itemLinkType = null;
    boolean boolean1 = false;

    // Example: an item whose link has type TEXT gives boolean1 true and shows the icon. A null
    // item or a null link leaves the colour, title and type null, so boolean1 is false.
    if ((dirtyFlags & 0x12L) != 0) {
        if (item != null) {
            itemLink = item.getLink();
        }
        if (itemLink != null) {
            itemLinkButtonTitleColor = itemLink.getButtonTitleColor();
            itemLinkType = itemLink.getType();
            itemLinkTitle = itemLink.getTitle();
        }
        boolean1 = itemLinkType == LinkType.TEXT;
    }
    if ((dirtyFlags & 0x10L) != 0) {
        BindingAdapters.setClickListener(this.root, callback);
    }
    if ((dirtyFlags & 0x12L) != 0) {
        BindingAdapters.bindStoryItem(this.root, item);
        ViewStyleUtils.setImageTintColor(this.imageView, itemLinkButtonTitleColor);
        BindingAdapters.setVisible(this.imageView, boolean1);
        ViewStyleUtils.setTextColorHex(this.titleText, itemLinkButtonTitleColor);
        ViewStyleUtils.setTextIfNotNull(this.titleText, itemLinkTitle);
    }
    if ((dirtyFlags & 0x14L) != 0) {
        // A colour that was never set unboxes to 0, including on the first bind.
        int backgroundColorValue = ViewDataBinding.safeUnbox(backgroundColor);
        this.backgroundView.setBackground(new ColorDrawable(backgroundColorValue));
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    RegularStoryViewState presenter = this.presenter;
    // A null presenter drops the click; otherwise the presenter is read at click time, so setting
    // it needs no rebind.
    if (presenter != null) {
      presenter.onLinkClick();
    }
  }
}
