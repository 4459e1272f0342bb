/*
 * Binds the balance screen's layout to a title string and a BalanceViewModel. The setters record
 * what changed as bits in mDirtyFlags and request a rebind, and executeBindings later reads and
 * clears those bits so that only the affected views are updated. The view model's transactions
 * ObservableField is registered as local field 0, so when it changes, onFieldChange sets bit 0x1
 * and the list is pushed into the recycler again. The button label is bound only on the first
 * pass, the recycler follows the transactions, and the description text follows the title.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TextBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.cyrizo.a101.app.ui.common.components.button.A101Button;
import com.cyrizo.a101.app.ui.profile.balance.BalanceViewModel;
import com.cyrizo.a101.app.ui.profile.sss.SSSAdapter;

import java.util.ArrayList;

public class BalanceFragmentBinding extends BalanceBinding  {

    /**
     * Maps layout view ids to their slots in the array filled by mapBindings. Slots 0 to 3 are the
     * views located by their binding tags, so the ids here start at slot 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.a101.plus.R.id.cl_balance, 4);
        sViewsWithIds.put(com.a101.plus.R.id.tv_title, 5);
        sViewsWithIds.put(com.a101.plus.R.id.tv_balance_title, 6);
        sViewsWithIds.put(com.a101.plus.R.id.tv_balance_value, 7);
        sViewsWithIds.put(com.a101.plus.R.id.iv_confetti2, 8);
        sViewsWithIds.put(com.a101.plus.R.id.iv_confetti3, 9);
        sViewsWithIds.put(com.a101.plus.R.id.nested_scroll_view, 10);
        sViewsWithIds.put(com.a101.plus.R.id.dummy, 11);
        sViewsWithIds.put(com.a101.plus.R.id.iv_confetti, 12);
        sViewsWithIds.put(com.a101.plus.R.id.animation_view, 13);
    }
    /**
     * Bits: 0x1 means the transactions field changed, 0x2 the title was set, 0x4 the view model
     * was set and 0x8 the first full bind is due. The constructor narrows the starting value of -1
     * down to 0x8.
     */
    public long mDirtyFlags = -1L;

    public BalanceFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private BalanceFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable, the transactions field, can be tracked
        // at id 0.
        super(bindingComponent, root, 1
                , (LottieAnimationView) bindings[13]
                , (A101Button) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (View) bindings[11]
                , (AppCompatImageView) bindings[12]
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[9]
                , (NestedScrollView) bindings[10]
                , (RecyclerView) bindings[2]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[5]
                );
        // Clears the binding tags on the bound views now that they have been located.
        this.actionButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recipeList.setTag(null);
        this.tvBalanceDescription.setTag(null);
        // Stores this binding on the root so that it can be found again from the view.
        root.setTag(com.a101.plus.R.id.dataBinding, this);
        synchronized(this) {
                // Only the full-bind bit is set, so the first pass sets the button text, attaches
                // the transaction list (null if there is no view model) and applies the title.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setter running during this
            // pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String title = mTitle;
        BalanceViewModel viewModel = mViewModel;
        // 0xa covers the title or the first bind, and 0xd covers a transactions change, a new view
        // model or the first bind. For example, setViewModel alone leaves 0x4, so 0xd & 0x4 is
        // nonzero and the list is rebound, while 0xa & 0x4 is 0 and the title is skipped.
        long titleChanged = 0xaL & dirtyFlags;
        long transactionsChanged = 0xdL & dirtyFlags;
        ArrayList transactionList;
        if (transactionsChanged != 0L) {
            androidx.databinding.ObservableField transactions;
            if (viewModel != null) {
                transactions = viewModel.transactions;
            } else {
                transactions = null;
            }
            // Registers the current transactions field at local id 0, or none when the view model
            // is null, so that its later changes reach onFieldChange.
            updateRegistration(0, transactions);
            if (transactions != null) {
                transactionList = (ArrayList) transactions.get();
            } else {
                transactionList = null;
            }
        } else {
            transactionList = null;
        }
        // flag 0x8 is only set by the initial full rebind
        if ((dirtyFlags & 8L) != 0L) {
            A101Button button = actionButton;
            ButtonBindingAdapters.bindButtonText(button, com.a101.plus.R.string.balance_transaction_history, button, true);
        }
        if (transactionsChanged != 0L) {
            // Runs on every transactions-related change, including with a null list when there is
            // no view model.
            SSSAdapter.setupRecycler(recipeList, transactionList, null);
        }
        if (titleChanged != 0L) {
            TextBindingAdapter.setText(tvBalanceDescription, title);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        androidx.databinding.ObservableField transactions = (androidx.databinding.ObservableField) object;
        // Field id 0 means the whole value changed. Any other id, or any local id other than 0,
        // returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public  void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public  void setViewModel(com.cyrizo.a101.app.ui.profile.balance.BalanceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 also enters the transactions branch, which moves the registration onto the
            // new view model's field.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(89);
        requestRebind();
    }
}
