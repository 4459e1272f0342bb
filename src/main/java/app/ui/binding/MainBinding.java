/*
 * Abstract data-binding holder for the main home screen, with a root ConstraintLayout and a
 * RecyclerView. The constructor passes the framework arguments to BaseDataBinding and keeps those
 * two views. The snackbar text view is accepted but not stored. Subclasses implement setViewModel
 * to store a MainViewModel that getViewModel returns.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrizo.a101.app.ui.home.fragments.main.MainViewModel;

public abstract class MainBinding extends BaseDataBinding {
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;


    public MainBinding(Object _bindingComponent, View root, int _localFieldCount
            , ConstraintLayout rootLayout
            , RecyclerView recyclerView
            , AppCompatTextView textViewSnackbarContent
    ) {
        super(_bindingComponent, root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(MainViewModel viewModel);

    /**
     * Stays null until a subclass's setViewModel stores a value.
     */
    protected MainViewModel mViewModel;

    public MainViewModel getViewModel() {
        return mViewModel;
    }
}
