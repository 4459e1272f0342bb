/*
 * Abstract binding base for a paged transaction list. It keeps the recycler view and a text view
 * named emptyView. It also holds a pagination request listener and a transaction view model, which
 * subclass setters assign and the getters return as stored.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrizo.a101.app.ui.profile.transactions.viewmodel.TransactionViewModel;
import com.cyrizo.a101.app.utils.RecyclerViewPaginationListener;

public abstract class TransactionListBinding extends BaseDataBinding {

    public final AppCompatTextView emptyView;

    public final RecyclerView recyclerView;

    protected RecyclerViewPaginationListener.RequestListener requestListener;

    protected TransactionViewModel viewModel;

    /**
     * The recycler view comes first in the argument list and the text view second.
     */
    public TransactionListBinding(Object object, View view, int fieldCount, RecyclerView recyclerView, AppCompatTextView appCompatTextView) {
        super(object, view, fieldCount);
        this.recyclerView = recyclerView;
        this.emptyView = appCompatTextView;
    }

    public abstract void setRequestListener(RecyclerViewPaginationListener.RequestListener requestListener);

    public abstract void setViewModel(TransactionViewModel transactionViewModel);

    public RecyclerViewPaginationListener.RequestListener getRequestListener() {
        return requestListener;
    }

    public TransactionViewModel getViewModel() {
        return viewModel;
    }
}
