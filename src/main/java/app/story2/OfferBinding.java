/*
 * Abstract binding for an offer item that holds the root, container and title views together with
 * protected state: timer story, snap item, shape type, handler and current index. A subclass fills
 * that state through the abstract setters, and the getters only return the fields.
 */
package app.story2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import handler.OfferHandler;
import app.story.model.Snap;
import app.story.model.Story;
import story.ShapeType;

public abstract class OfferBinding extends app.ui.binding.BaseDataBinding {
  public static final int NO_ID = 0;

  public final ConstraintLayout root;

  public final LinearLayout container;

  /**
   * Written by setTimer in the implementation; its story type decides whether a countdown and the
   * inner layout are shown.
   */
  protected Story timer;

  /**
   * Set through setItem; the implementation takes the title view's text from this item.
   */
  protected Snap item;

  protected ShapeType shapeType;

  protected OfferHandler handler;

  public final TextView titleView;

  public OfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, LinearLayout container, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.container = container;
    this.titleView = titleView;
  }

  public abstract void setTimer(Story timer);

  public abstract void setItem(Snap item);

  public abstract void setShapeType(ShapeType shapeType);

  public abstract void setHandler(OfferHandler handler);

  public abstract void setCurrentIndex(Integer currentIndex);

    public Story getTimer() {
        return timer;
    }

    public Snap getItem() {
        return item;
    }

    public ShapeType getShapeType() {
        return shapeType;
    }

    public OfferHandler getHandler() {
        return handler;
    }

    protected Integer mCurrentIndex;

    public Integer getCurrentIndex() {
        return mCurrentIndex;
    }
}
