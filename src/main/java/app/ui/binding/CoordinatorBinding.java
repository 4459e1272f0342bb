package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding exposing the main view, the coordinator layout and the content row that bottom
 * sheets inflate their layout into.
 */
public abstract class CoordinatorBinding extends BaseDataBinding {
    public final View mainView;
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayout bottomSheetRL;

    public CoordinatorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View mainView, CoordinatorLayout coordinatorLayout, LinearLayout controller
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainView = mainView;
        this.coordinatorLayout = coordinatorLayout;
        this.bottomSheetRL = controller;
    }
}
