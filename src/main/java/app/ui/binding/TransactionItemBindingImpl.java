/*
 * Binds one transaction row, made of a rounded background layout coloured from the transaction and
 * two text views for its text and amount. setTransaction stores the value and sets bit 0x1, the
 * constructor sets 0x2 for the first bind, and executeBindings applies all three values whenever
 * either bit is set.
 */
package app.ui.binding;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a101.plus.R;
import com.cyrizo.a101.app.ui.profile.plus.model.Transactions;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;
import adapters.TextBindingAdapter;

public class TransactionItemBindingImpl extends TransactionBindingBase  {

    public TransactionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private TransactionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundableLayout) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        this.layout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Replaces the all-ones start value with the first-bind bit, so the row is drawn
                // once even before any transaction is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setTransaction(Transactions Transaction) {
        this.mTransaction = Transaction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String transactionAmountText = null;
        String transactionColor = null;
        int transactionColorJavaLangObjectInt = 0;
        Transactions transaction = mTransaction;
        String transactionText = null;

        // A null transaction leaves both texts null and the colour at 0, which setBackgroundColor
        // shows as transparent. For example, a colour of #FF0000 parses to 0xFFFF0000.
        if ((dirtyFlags & 0x3L) != 0) {
                if (transaction != null) {
                    transactionText = transaction.getTransactionText();
                    transactionColor = transaction.getTransactionColor();
                    transactionAmountText = transaction.getTransactionAmountText();
                }

                // parseColor throws on a null or malformed colour string,
                // so such a colour keeps the default of 0.
                if (transactionColor != null) {
                    try {
                        transactionColorJavaLangObjectInt = Color.parseColor(transactionColor);
                    } catch (IllegalArgumentException e) {
                        transactionColorJavaLangObjectInt = 0;
                    }
                }
        }
        // Uses the same mask as above, so the colour and both texts are written together, and a
        // null transaction clears any values shown before.
        if ((dirtyFlags & 0x3L) != 0) {
            this.layout.setBackgroundColor(transactionColorJavaLangObjectInt);
            TextBindingAdapter.setText(this.titleText, transactionText);
            TextBindingAdapter.setText(this.valueText, transactionAmountText);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
