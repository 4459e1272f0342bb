/*
 * Binds a text input layout made of an edit field, an underline, a title and an error text. Each
 * setter stores its value in a field, sets one dirty bit, notifies observers and requests a
 * rebind. executeBindings then snapshots the bits and updates only the views whose mask they hit,
 * with 0x80 standing for the full first pass set by the constructor.
 */
package app.ui.binding;

import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ListenerTags;
import adapters.TextBindingAdapter;
import adapters.TextWatcherWrapper;

import com.a101.plus.R;

public class TextFieldBinding extends SearchBarBinding {
  /**
   * Pending-change bits: 0x1 enabled, 0x2 title, 0x4 watcher, 0x8 visible, 0x10 hint, 0x20 weight,
   * 0x40 message, 0x80 full pass.
   */
  public long mDirtyFlags = -1L;
  /**
   * Declared here rather than in the base class; it is filled by setHint and shown in tvError.
   */
  private String message;

  public TextFieldBinding(DataBindingComponent bindingComponent, View root) {
    // No id map is passed, so mapBindings finds all five slots itself; slot 0 is the container.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
  }

  // Takes the mapped views so they can be handed to the base constructor.
  private TextFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatEditText) bindings[2], (View) bindings[3],
        (LinearLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[1]);
    this.edtInput.setTag(null);
    this.lineView.setTag(null);
    this.container.setTag(null);
    this.tvError.setTag(null);
    this.tvTitle.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      mDirtyFlags = 0x80L;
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
    java.lang.Boolean loading = this.enabled;
    java.lang.String titleText = this.title;
    TextBindingAdapter.TextChangeListener watcher = this.textWatcher;
    java.lang.Boolean enabledState = this.visible;
    java.lang.String hintText = this.hint;
    java.lang.Float weight = this.weight;
    int lineColor = 0;
    float textSize = 0;
    java.lang.String message = this.message;
    boolean loding = false;
    boolean Loading = false;
    // The 0x89 mask covers visible, enabled and the full pass, because tvError's visibility
    // depends on both values.
    if ((dirtyFlags & 0x89L) != 0) {
      loding = safeUnbox(enabledState);
      if((dirtyFlags & 0x89L) != 0) {
        if(loding) {
            // The 0x100 and 0x200 bits only record the branch taken in the local copy; mDirtyFlags
            // is not changed.
            dirtyFlags |= 0x200L;
        }
        else {
            dirtyFlags |= 0x100L;
        }
      }
    }
    if ((dirtyFlags & 0xa0L) != 0) {
      boolean weightNotNull = false;
      float Weight = 0;
      weightNotNull = weight != null;
      if((dirtyFlags & 0xa0L) != 0) {
        if(weightNotNull) {
          dirtyFlags |= 0x800L;
        }
        else {
          dirtyFlags |= 0x400L;
        }
      }
      // For example, a weight of 18f gives 18, while a null weight gives the fontSize14 dimension,
      // which getDimension has already converted to pixels.
      if (weightNotNull) {
          //         read weight != null ? weight : @dimen/fontSize14
        Weight = weight;
      }
      else {
          //         read weight != null ? weight : @dimen/fontSize14
        Weight = this.edtInput.getResources().getDimension(R.dimen.fontSize14);
      }
      textSize = safeUnbox(Float.valueOf(Weight));
    }
    if ((dirtyFlags & 0x89L) != 0) {
      // True only when visible is true and enabled is not true: visible true with enabled null
      // gives true, and a null visible gives false whatever enabled holds.
      Loading = loding? (!safeUnbox(loading)) : false;
    }
    if ((dirtyFlags & 0x80L) != 0) {
      // Computed only in the full pass, so the underline colour is set once per full rebind, and
      // no setter changes it.
      lineColor = getColorFromResource(this.lineView, R.color.line_color);
    }
    if ((dirtyFlags & 0x90L) != 0) {
      this.edtInput.setHint(hintText);
    }
    if ((dirtyFlags & 0xa0L) != 0) {
      // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches the pixel value that getDimension
      // returns.
      this.edtInput.setTextSize(0, textSize);
    }
    if ((dirtyFlags & 0x84L) != 0) {
      AppCompatEditText text = this.edtInput;
      TextWatcherWrapper newWatcher = null;
      if (watcher != null) {
        newWatcher = new TextWatcherWrapper(null, watcher, null, null);
      }
      int tagId = ListenerTags.tagId;
      // Swap the tracked watcher stored in the view's tag
      Object tag = text.getTag(R.id.textWatcher);
      text.setTag(R.id.textWatcher, newWatcher);
      TextWatcher oldWatcher = (TextWatcher) tag;
      if (oldWatcher != null) {
        text.removeTextChangedListener(oldWatcher);
      }
      if (newWatcher != null) {
        text.addTextChangedListener(newWatcher);
      }
    }
    if ((dirtyFlags & 0x80L) != 0) {
      this.lineView.setBackgroundColor(lineColor);
    }
    if ((dirtyFlags & 0xc0L) != 0) {
      TextBindingAdapter.setText(this.tvError, message);
    }
    if ((dirtyFlags & 0x89L) != 0) {
      // INVISIBLE rather than GONE keeps the error line's space in the layout when it is hidden.
      this.tvError.setVisibility(!Loading ? View.INVISIBLE : View.VISIBLE);
    }
    if ((dirtyFlags & 0x82L) != 0) {
      TextBindingAdapter.setText(this.tvTitle, titleText);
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
  public void setLoading(java.lang.Boolean Loading) {
    // Stores enabled; a true value hides tvError even when visible is true.
    this.enabled = Loading;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }
  @Override
  public void setWatcher(TextBindingAdapter.TextChangeListener Watcher) {
    this.textWatcher = Watcher;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(51);
    super.requestRebind();
  }
  @Override
  public void setWeight(java.lang.Float Weight) {
    this.weight = Weight;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(71);
    super.requestRebind();
  }
  @Override
  public void setSubtitle(java.lang.String Subtitle) {
    // setSubtitle fills title, which is bound to tvTitle under bit 0x2.
    this.title = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(82);
    super.requestRebind();
  }
  // A101EditText hands its error and empty-field messages to setHint and its label to setTitle.
  @Override
  public void setHint(java.lang.String Message) {
    this.message = Message;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }
  @Override
  public void setTitle(java.lang.String Hint) {
    // Stores hint, which executeBindings passes to edtInput.setHint under bit 0x10.
    this.hint = Hint;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }
  @Override
  public void setEnabledState(java.lang.Boolean Visible) {
    // Stores visible, the first condition checked for tvError's visibility.
    this.visible = Visible;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }
}
