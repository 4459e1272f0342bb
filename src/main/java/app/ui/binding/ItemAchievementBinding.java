/*
 * Declares the views of a transaction row and its three variables: transaction, earned flag and
 * status code. A concrete subclass fills these through the abstract setters, and callers read them
 * back through the getters. The constructor keeps the views it is handed from the layout mapping,
 * except rlEmoji.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.profile.transactions.model.EarningTransactions;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

/**
 * Base binding for a transaction row; the concrete subclass supplies executeBindings and the
 * setters.
 */
public abstract class ItemAchievementBinding extends BaseDataBinding {

    // views
    @NonNull
    public final View vIndicator;
    @NonNull
    public final AppCompatTextView tvAmount;
    @NonNull
    public final AppCompatTextView tvDate;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final AppCompatTextView tvStatus;
    // variables
    @Nullable
    protected Boolean mEarned;
    @Nullable
    protected EarningTransactions mTransaction;

    /**
     * rlEmoji is taken only to match the layout; it is not kept as a field.
     */
    public ItemAchievementBinding(@NonNull Object bindingComponent, @NonNull View root,
                                   int localFieldCount
            , @NonNull View vIndicator
            , @NonNull RoundableLayout rlEmoji
            , @NonNull AppCompatTextView tvAmount
            , @NonNull AppCompatTextView tvDate
            , @NonNull AppCompatTextView tvTitle
            , @NonNull AppCompatTextView tvStatus
    ) {
        // localFieldCount is passed straight to the base binding, unchanged.
        super(bindingComponent, root, localFieldCount);
        this.vIndicator = vIndicator;
        this.tvAmount = tvAmount;
        this.tvDate = tvDate;
        this.tvTitle = tvTitle;
        this.tvStatus = tvStatus;
    }

    public abstract void setTransaction(@Nullable EarningTransactions Transaction);

    public abstract void setEarned(@Nullable Boolean Earned);

    /**
     * Some subclasses may implement this as a no-op, so a status code set here need not reach the
     * views.
     */
    public abstract void setStatusCode(@Nullable Integer StatusType);

    /**
     * Returns whatever the subclass setter stored last, or null before any call.
     */
    public EarningTransactions getTransaction() {
        return mTransaction;
    }

    public Boolean getEarned() {
        return mEarned;
    }

    /**
     * Holds the status code, or null if no subclass setter has stored one.
     */
    protected Integer mStatusCode;

    public Integer getStatusCode() {
        return mStatusCode;
    }
}
