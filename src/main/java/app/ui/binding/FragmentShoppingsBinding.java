/*
 * Abstract base for the shopping-history screen binding. It keeps the list and two text views
 * passed in at construction, and declares setters for the view model, payload, pagination listener
 * and click listener that subclasses must store into the protected fields the getters return.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrizo.a101.app.ui.profile.transactions.adapter.ShoppingAdapter;
import com.cyrizo.a101.app.ui.profile.transactions.model.ShoppingHistoryResponsePayload;
import com.cyrizo.a101.app.ui.profile.transactions.viewmodel.TransactionViewModel;
import com.cyrizo.a101.app.utils.RecyclerViewPaginationListener;

/**
 * Base binding for the shopping-history list screen with its pagination and click listeners.
 */
public abstract class FragmentShoppingsBinding extends BaseDataBinding {

    // fields
    public final RecyclerView rv2;
    /**
     * Holds the titleText argument, and tvNotFound below holds subtitleText; the parameter order,
     * not the field names, decides which view lands in which field.
     */
    public final AppCompatTextView loadingView;
    public final AppCompatTextView tvNotFound;
    // variables
    protected TransactionViewModel viewModel;
    /**
     * The payload is held separately from the view model; subclasses decide how each is shown.
     */
    protected ShoppingHistoryResponsePayload payload;
    /**
     * Both listeners start null and are set only through the abstract setters.
     */
    protected RecyclerViewPaginationListener.RequestListener requestListener;
    protected ShoppingAdapter.OnShoppingClickListener clickListener;

    /**
     * Only the list and the two title views are kept; everything else comes through the setters.
     */
    public FragmentShoppingsBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        // Hands the binding component, root and observable-field count to BaseDataBinding before
        // the views are stored.
        super(bindingComponent, root, localFieldCount);

        this.rv2 = recyclerView;
        this.loadingView = titleText;
        this.tvNotFound = subtitleText;
    }

    public abstract void setViewModel(TransactionViewModel ViewModel);
    public abstract void setPayload(ShoppingHistoryResponsePayload Payload);
    public abstract void setRequestListener(RecyclerViewPaginationListener.RequestListener RequestListener);
    /**
     * The click listener is passed to the subclass, which decides how it reaches the list.
     */
    public abstract void setClickListener(ShoppingAdapter.OnShoppingClickListener Click);

    /**
     * These getters return whatever the last setter call stored, or null before any call.
     */
    public TransactionViewModel getViewModel() {
        return viewModel;
    }

    public ShoppingHistoryResponsePayload getPayload() {
        return payload;
    }

    public RecyclerViewPaginationListener.RequestListener getRequestListener() {
        return requestListener;
    }

    public ShoppingAdapter.OnShoppingClickListener getClickListener() {
        return clickListener;
    }
}
