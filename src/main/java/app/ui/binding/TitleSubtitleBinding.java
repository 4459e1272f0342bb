/*
 * Binds a two-line text item to a Pair of strings and a section index. The pair's first value goes
 * to textTwo and its second to textOne, and the index picks the root layout's top margin. Setters
 * record bits in dirtyFlags under the instance lock and request a rebind, and executeBindings
 * snapshots and clears those bits before updating the views. The bits are 0x1 pair, 0x2 section
 * index and 0x4 first bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewExtKt;
import adapters.TextBindingAdapter;
import com.a101.plus.R;
import kotlin.Pair;

public class TitleSubtitleBinding extends StringPairBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public TitleSubtitleBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View viewRoot) {
        // Three slots are filled with no id map: the root ConstraintLayout at 0 and the two text
        // views at 1 and 2.
        this(dataBindingComponent, viewRoot, ViewDataBinding.mapBindings(dataBindingComponent, viewRoot, 3, null, null));
    }

    // bindings holds the views found in the layout, indexed by binding position
    private TitleSubtitleBinding(DataBindingComponent dataBindingComponent, View viewRoot, Object[] bindings) {
        super(dataBindingComponent, viewRoot, 0, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        viewRoot.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The first-bind bit alone satisfies both masks 0x5 and 0x6, so the first pass sets
            // the texts and the margin even before any setter runs.
            this.dirtyFlags = 0X4L;
        }
        this.requestRebind();
    }

    @Override
    public void setPair(@Nullable Pair<String, String> pairVal) {
        this.pair = pairVal;
        synchronized (this) {
            this.dirtyFlags |= 0X1L;
        }
        this.notifyPropertyChanged(41);
        this.requestRebind();
    }

    @Override
    public void setSectionIndex(@Nullable Integer sectionIndexVal) {
        this.sectionIndex = sectionIndexVal;
        synchronized (this) {
            this.dirtyFlags |= 0X2L;
        }
        this.notifyPropertyChanged(57);
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object objectVal, int fieldChangeFlags) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsVal = 0L;
        synchronized (this) {
            // Snapshotting and clearing under the lock lets a setter that runs during this pass
            // set fresh bits for a later pass.
            dirtyFlagsVal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Pair pairVal = this.pair;
        Integer sectionIndexVal = this.sectionIndex;
        String textTextOneValue = null;
        String textTextTwoValue = null;
        boolean sectionIndexInt0 = false;
        // A null pair leaves both strings null, so both text views are written with null.
        if ((dirtyFlagsVal & 0X5L) != 0L) {
            if (pairVal != null) {
                textTextTwoValue = (String) pairVal.getFirst();
                textTextOneValue = (String) pairVal.getSecond();
            }
        }
        float rootLayoutViewExtKtSetTopMarginRootLayoutResourcesGetDimensionRRdimenMargin0 = 0;
        if ((dirtyFlagsVal & 0X6L) != 0L) {
            // safeUnbox maps a null index to 0, so a missing index is treated like index 0. For
            // example, index 0 or null gives margin0, and index 3 gives margin20.
            sectionIndexInt0 = ViewDataBinding.safeUnbox(sectionIndexVal) == 0X0;
            if ((dirtyFlagsVal & 0X6L) != 0L) {
                if (sectionIndexInt0) {
                    dirtyFlagsVal |= 0X10L;
                } else {
                    dirtyFlagsVal |= 0X8L;
                }
            }
            // getDimension returns the dimension resource in pixels as a float, which setTopMargin
            // then applies to the root layout.
            rootLayoutViewExtKtSetTopMarginRootLayoutResourcesGetDimensionRRdimenMargin0 = sectionIndexInt0 ? this.rootLayout.getResources().getDimension(R.dimen.margin0) : this.rootLayout.getResources().getDimension(R.dimen.margin20);
        }
        if ((dirtyFlagsVal & 0X6L) != 0L) {
            ViewExtKt.setTopMargin(this.rootLayout, rootLayoutViewExtKtSetTopMarginRootLayoutResourcesGetDimensionRRdimenMargin0);
        }
        if ((dirtyFlagsVal & 0X5L) != 0L) {
            TextBindingAdapter.setText(this.textOne, textTextOneValue);
            TextBindingAdapter.setText(this.textTwo, textTextTwoValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from any setter call until executeBindings clears the bits.
            return this.dirtyFlags != 0L;
        }
    }
}
