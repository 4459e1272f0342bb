/*
 * Binds one removal option to a radio button. setOptions stores the RemoveAccountOptions, sets
 * dirty bit 1 and requests a rebind. executeBindings then copies the option's text and selected
 * flag onto the button. The constructor sets bit 2, so the first pass also clears the button's
 * background. Mask 3 covers both bits, so text and checked state refresh on the first pass and
 * after every setOptions.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

import com.a101.plus.R;
import com.cyrizo.a101.app.ui.profile.personalinfo.model.RemoveAccountOptions;

public class RemoveAccountOptionBinding extends RemoveAccountBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the divider is looked up by id, in slot 2. Slot 0 is the root layout and slot 1 the
        // radio button, and both have their tags cleared below.
        sViewsWithIds.put(R.id.divider_1, 2);
    }

    public long dirtyFlags = -1L;

    public RemoveAccountOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RemoveAccountOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call takes the divider from slot 2 first, then the radio button from slot 1.
        super(bindingComponent, root, 0, (View) bindings[2], (AppCompatRadioButton) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.radioButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long d;
        synchronized (this) {
            d = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once per pass. The label and checked state come from this snapshot, not from later
        // changes to the field.
        RemoveAccountOptions removeAccountOptions = this.mOptions;
        boolean booleanValue = false;
        String optionText = null;
        Boolean isSelected2 = false;
        // If the options object is null, the text stays null and the selection stays false. The
        // button is then unchecked and given null text.
        if ((3L & d) != 0L) {
            if (removeAccountOptions != null) {
                optionText = removeAccountOptions.getOptionText();
                isSelected2 = removeAccountOptions.isSelected();
            }
            // safeUnbox turns a null Boolean from isSelected into false instead of throwing.
            booleanValue = ViewDataBinding.safeUnbox(isSelected2);
        }
        if ((d & 2L) != 0L) {
            // Runs only on the pass the constructor triggers, since setOptions sets bit 1 alone
            // and leaves the background as it is.
            this.radioButton.setBackground(null);
        }
        if ((d & 3L) != 0L) {
            // Example: an option with isSelected true on an unchecked button checks it, while a
            // second pass with the same option leaves the button alone.
            if (this.radioButton.isChecked() != booleanValue) {
                this.radioButton.setChecked(booleanValue);
            }
            TextBindingAdapter.setText(this.radioButton, optionText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void setOptions(@Nullable RemoveAccountOptions removeAccountOptions) {
        // executeBindings reads this inherited field without the lock, so it picks up whatever was
        // stored last.
        this.mOptions = removeAccountOptions;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // notifyPropertyChanged only informs registered callbacks. The views change only through
        // the requestRebind that follows.
        this.notifyPropertyChanged(52);
        this.requestRebind();
    }
}
