/*
 * Binds one earning-transaction row: an earned flag drives an indicator view, and a transaction
 * object fills amount, date, title and a status line with a direction arrow. Each setter stores
 * its value, sets a dirty bit (1 for earned, 4 for transaction) and requests a rebind.
 * executeBindings copies and clears the bits under a lock, computes values only for the groups
 * whose bits are set, and then writes them to the views. Bit 8 stands for the first full pass and
 * is in both masks, so the constructor's value refreshes everything once.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.TextViewExtKt;
import app.binding.adapters.ViewExtKt;
import adapters.TextBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

import com.a101.plus.R;
import com.cyrizo.a101.app.ui.profile.transactions.model.Amount;
import com.cyrizo.a101.app.ui.profile.transactions.model.EarningTransactions;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public class EarningTransactionBinding extends ItemAchievementBinding {

    /**
     * Only the emoji container is found by id, at slot 6; the other views come from binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_emoji, 6);
    }

    // status bits
    public long mDirtyFlags = -1L;

    public EarningTransactionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private EarningTransactionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[5]
                , (RoundableLayout) bindings[6]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[4]
        );
        // Clears the binding tags read during mapping, and the root is then tagged with this
        // binding so that the binding can be looked up from the view.
        this.vIndicator.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvAmount.setTag(null);
        this.tvDate.setTag(null);
        this.tvTitle.setTag(null);
        this.tvStatus.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Setting only bit 8 is enough because both masks, 9 and 0xc, include it.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field Variables
        Boolean earned = this.mEarned;
        // Fields are read once into locals, so one pass works on a fixed pair of values even if a
        // setter runs meanwhile.
        EarningTransactions transaction = this.mTransaction;
        // Local Variables
        Amount transactionAmount = null;
        String amountLabelText = null;
        Boolean transactionIsReturn = null;
        boolean transactionIsReturnBoolean = false;
        int transactionStatusTypeR = 0;
        String transactionIconUnicode = null;
        String transactionAmountFullText = null;
        int tvDateAndroidColorGreyRgbTvDateAndroidColorReturn = 0;
        String transactionTransactionText = null;
        boolean earnedBooleanValueNot = false;
        Integer transactionStatusType = null;
        boolean transactionStatusTypeREightJavaLangObjectNullBooleanTrue = false;
        Drawable tvStatusAndroidDrawableIcGreyRightArrowTvStatusAndroidDrawableIcGr = null;

        // read !earned.booleanValue()
        if ((dirtyFlags & 9) != 0) {
            // safeUnbox turns null into false, so a null earned makes the indicator visible, just
            // as false does.
            earnedBooleanValueNot = !(ViewDataBinding.safeUnbox(earned));
        }
        if ((dirtyFlags & 0xc) != 0) {
            // With a null transaction every read stays null: the texts become null, isReturn
            // unboxes to false and the type unboxes to 0.
            if (transaction != null) {
                // read transaction.amount
                transactionAmount = transaction.getAmount();
                // read transaction.transactionText
                transactionTransactionText = transaction.getTransactionText();
                // read transaction.isReturn
                transactionIsReturn = transaction.isReturn();
                // read transaction.amountFullText
                transactionAmountFullText = transaction.getAmountFullText();
                // read transaction.iconUnicode
                transactionIconUnicode = transaction.getIconUnicode();
                // read transaction.transactionType
                transactionStatusType = transaction.getTransactionType();
            }
            if (transactionAmount != null) {
                // read transaction.amount.labelText
                amountLabelText = transactionAmount.getAmountLabelText();
            }
            // read transaction.isReturn.booleanValue()
            transactionIsReturnBoolean = ViewDataBinding.safeUnbox(transactionIsReturn);
            // read transaction.transactionType.intValue()
            transactionStatusTypeR = ViewDataBinding.safeUnbox(transactionStatusType);
            // Type 8 selects the error colour and the right arrow; any other value, including a
            // null type unboxed to 0, selects turquoise and the left arrow. Example: type 3 gives
            // turquoise text on tvDate and ic_grey_left_arrow on tvStatus.
            transactionStatusTypeREightJavaLangObjectNullBooleanTrue = transactionStatusTypeR == 8;
            if ((dirtyFlags & 0xc) != 0) {
                if (transactionStatusTypeREightJavaLangObjectNullBooleanTrue) {
                    // These bits only record the branch taken in this local copy, which is dropped
                    // at the end, so mDirtyFlags is not affected.
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            // read transactionType == 8 ? R.color.error_color : R.color.turquoise
            tvDateAndroidColorGreyRgbTvDateAndroidColorReturn = ViewDataBinding.getColorFromResource(this.tvDate, transactionStatusTypeREightJavaLangObjectNullBooleanTrue ? R.color.error_color : R.color.turquoise);
            // read transactionType == 8 ? R.drawable.ic_grey_right_arrow : R.drawable.ic_grey_left_arrow
            tvStatusAndroidDrawableIcGreyRightArrowTvStatusAndroidDrawableIcGr = AppCompatResources.getDrawable(this.tvStatus.getContext(), transactionStatusTypeREightJavaLangObjectNullBooleanTrue ? R.drawable.ic_grey_right_arrow : R.drawable.ic_grey_left_arrow);
        }

        if ((dirtyFlags & 9) != 0) {
            ViewExtKt.setVisible(this.vIndicator, earnedBooleanValueNot);
        }
        if ((dirtyFlags & 0xc) != 0) {
            TextBindingAdapter.setText(this.tvAmount, amountLabelText);
            TextBindingAdapter.setText(this.tvDate, transactionAmountFullText);
            // getColorFromResource has already resolved the colour to an int, so it is applied
            // directly.
            this.tvDate.setTextColor(tvDateAndroidColorGreyRgbTvDateAndroidColorReturn);
            TextViewExtKt.setHtmlText(this.tvTitle, transactionIconUnicode);
            // put the arrow in the start slot, keeping the other compound drawables
            TextBindingAdapter.setIntrinsicBounds(tvStatusAndroidDrawableIcGreyRightArrowTvStatusAndroidDrawableIcGr);
            // getCompoundDrawablesRelative returns start, top, end and bottom in that order, and
            // setCompoundDrawablesRelative draws with each drawable's current bounds, which is why
            // the bounds call comes first.
            Drawable[] compoundDrawablesRelative = this.tvStatus.getCompoundDrawablesRelative();
            this.tvStatus.setCompoundDrawablesRelative(tvStatusAndroidDrawableIcGreyRightArrowTvStatusAndroidDrawableIcGr, compoundDrawablesRelative[1], compoundDrawablesRelative[2],
                    compoundDrawablesRelative[3]);
            TextBindingAdapter.setText(this.tvStatus, transactionTransactionText);
            // tvStatus is shown only when isReturn is true; null or false hides it even though its
            // text and arrow were still set.
            ViewExtKt.setVisible(this.tvStatus, transactionIsReturnBoolean);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setTransaction(@Nullable EarningTransactions Transaction) {
        // The field is written before the dirty bit, so any pass that clears bit 4 already reads
        // the new transaction.
        this.mTransaction = Transaction;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setEarned(@Nullable Boolean Earned) {
        this.mEarned = Earned;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    /**
     * Returns false because no observable fields exist; the constructor passes 0 as the local
     * field count.
     */
    @Override
    public boolean onFieldChange(int fieldId, Object object, int fieldIndex) {
        return false;
    }

    /**
     * Accepts a value but stores nothing and sets no dirty bit, so calling it leaves the row as it
     * is.
     */
    @Override
    public void setStatusCode(@Nullable Integer StatusCode) {
    }
}
