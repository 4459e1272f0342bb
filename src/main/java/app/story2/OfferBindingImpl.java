/*
 * Binds an offer view. The snap item's title goes into the title view. A story of type COUNTDOWN
 * makes the inner LinearLayout visible unless the shape is RECTANGLE, and it starts a
 * CountdownTimer that writes to a second text view. Each setter stores its value, ORs in a dirty
 * bit and requests a rebind; executeBindings takes those bits and updates only the views they
 * cover.
 */
package app.story2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a101.plus.R;

import handler.OfferHandler;
import app.story.model.Snap;
import app.story.model.Story;
import app.story.model.StoryType;
import story.CountdownTimer;
import story.ShapeType;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class OfferBindingImpl extends OfferBinding  {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.container, 4);
  }

  public long mDirtyFlags = -1L;

  public final LinearLayout mboundView1;

  public final TextView mboundView3;

  /** The countdown running on mboundView3, cancelled when the timer is bound again. */
  private CountdownTimer countdownTimer;

  public OfferBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private OfferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[2]
        );
    this.root.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.titleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Bit 0x20 means first bind. It is part of the 0x22, 0x2c and 0x28 masks, so the first
      // executeBindings sets the title, the container visibility and the countdown together.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public void setTimer(Story Timer) {
    this.timer = Timer;
    synchronized (this) {
      // Bit 0x8 marks the timer. It falls in both the 0x2c and 0x28 masks, so a new story
      // recomputes the visibility and restarts the countdown.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(75);
    requestRebind();
  }

  @Override
  public void setItem(Snap Item) {
    this.item = Item;
    synchronized (this) {
      // Bit 0x2 marks the item and feeds only the 0x22 mask, which rewrites the title.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(72);
    requestRebind();
  }

  @Override
  public void setCurrentIndex(Integer CurrentIndex) {
    // Field is ignored.
  }

  @Override
  public void setShapeType(ShapeType ShapeType) {
    this.shapeType = ShapeType;
    synchronized (this) {
      // Bit 0x4 marks the shape. It is in 0x2c but not in 0x28, so the container visibility is
      // redone while the running countdown is left alone.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(80);
    requestRebind();
  }

  @Override
  public void setHandler(OfferHandler Handler) {
    this.handler = Handler;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // The body is wrapped so that a checked exception can escape without a throws clause.
    try {
      long dirtyFlags = 0;
      synchronized (this) {
        // Taking and clearing the bits under the lock means a setter that runs during this pass
        // sets its bit afresh and causes another pass, so the change is not lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
      }
      Snap item = this.item;
      ShapeType shapeType = this.shapeType;
      Story timer = this.timer;
      String itemTitle = (dirtyFlags & 0x22L) != 0 && item != null ? item.getTitle() : null;
      int containerVisibility = 0;
      boolean timerTypeCountdown = false;

      if ((dirtyFlags & 0x2cL) != 0) {
        timerTypeCountdown = (timer != null ? timer.getType() : null) == StoryType.COUNTDOWN;
        if (timerTypeCountdown) {
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x100L;
        }
      }
      // Example: a COUNTDOWN story with a non-RECTANGLE shape gives true, and containerVisibility
      // keeps its initial 0, which is View.VISIBLE. A non-countdown story or a RECTANGLE shape
      // gives false and View.GONE.
      boolean showContainer = (dirtyFlags & 0x200L) != 0 && shapeType != ShapeType.RECTANGLE;
      if ((dirtyFlags & 0x2cL) != 0) {
        if (!timerTypeCountdown) {
          showContainer = false;
        }
        if (showContainer) {
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x40L;
        }
        if (!showContainer) {
          containerVisibility = View.GONE;
        }
      }
      if ((dirtyFlags & 0x2cL) != 0) {
        this.mboundView1.setVisibility(containerVisibility);
      }
      if ((dirtyFlags & 0x28L) != 0) {
        TextView countdownView = this.mboundView3;
        // The old countdown is cancelled before the type check, so rebinding a non-countdown story
        // stops it and starts nothing new.
        if (countdownTimer != null) {
          countdownTimer.cancel();
        }
        if ((timer != null ? timer.getType() : null) == StoryType.COUNTDOWN) {
          // The pattern carries no zone, so the end date is read in the device's default time
          // zone.
          SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
          String endDate = timer.getEndDate();
          if (endDate != null) {
            // A past end date gives a negative remaining time; an unparsable date starts no
            // countdown.
            try {
              // Example: an end date 90 seconds after the current time gives remaining = 90000 ms.
              long remaining = format.parse(endDate).getTime() - System.currentTimeMillis();
              countdownTimer = new CountdownTimer(remaining, countdownView);
              countdownTimer.start();
            } catch (ParseException e) {
              countdownView.setText(null);
            }
          }
        }
      }
      if ((dirtyFlags & 0x22L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
      }
    } catch (Throwable thrown) {
      // sneakyThrow never returns; the throw here only tells the compiler that the method ends at
      // this point.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  // Rethrows a checked exception unchecked.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call site, and the cast is erased at run time, so
    // the original Throwable is thrown unchanged.
    throw (T) thrown;
  }
}
