/*
 * Declares the views and the variable of a store row. The constructor keeps the name, container,
 * logo, address and phone views. A subclass implements setStore and setPosition to fill the store
 * and mPosition fields, which the getters return. Nothing here reads the store, so binding it to
 * the views is left to the subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.markets.model.StoreResponsePayload;

/**
 * Base binding for a store row; the divider, guidelines and marker are passed in but not kept.
 */
public abstract class ItemStoreBinding extends BaseDataBinding {
  public final AppCompatTextView nameView;

  public final ConstraintLayout container;

  public final AppCompatImageView logoView;

  public final AppCompatTextView addressView;

  public final AppCompatTextView phoneView;

  protected StoreResponsePayload store;

  /**
   * Arguments are positional and several share a type, so a caller that swaps two text views or
   * two guidelines still compiles but attaches the wrong view to each field.
   */
  public ItemStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView nameView, ConstraintLayout container, View divider, Guideline guideline,
      Guideline guideline2, Guideline guideline3, Guideline guideline4, Guideline guideline5,
      AppCompatImageView logoView, AppCompatImageView markerView, AppCompatTextView addressView,
      AppCompatTextView phoneView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.container = container;
    this.logoView = logoView;
    this.addressView = addressView;
    this.phoneView = phoneView;
  }

  /**
   * Position has no field here, so the subclass has to keep it itself.
   */
  public abstract void setPosition(Integer position);

  public abstract void setStore(StoreResponsePayload store);

    /**
     * Boxed, so getPosition returns null until a subclass setter stores a value.
     */
    protected Integer mPosition;

    public Integer getPosition() {
        return mPosition;
    }

    public StoreResponsePayload getStore() {
        return store;
    }
}
