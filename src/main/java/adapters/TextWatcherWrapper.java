/*
 * Adapts the three optional binding listeners and the inverse-binding listener into one
 * TextWatcher. Each callback forwards only to the listeners that are non-null, so any of them may
 * be absent.
 */
package adapters;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/** The TextWatcher a text binding installs: it hands each change to the bound listeners. */
public class TextWatcherWrapper implements TextWatcher {
    /**
     * In onTextChanged, the int parameter named before hides this field.
     */
    private final TextViewBindingAdapter.BeforeTextChanged before;
    private final TextViewBindingAdapter.OnTextChanged on;
    private final TextViewBindingAdapter.AfterTextChanged after;
    /**
     * Told after every text change, so two-way binding reads the new text back into the model.
     */
    private final InverseBindingListener textAttrChanged;

    public TextWatcherWrapper(TextViewBindingAdapter.BeforeTextChanged before,
            TextViewBindingAdapter.OnTextChanged on, TextViewBindingAdapter.AfterTextChanged after,
            InverseBindingListener textAttrChanged) {
        this.before = before;
        this.on = on;
        this.after = after;
        this.textAttrChanged = textAttrChanged;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (before != null) {
            before.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (on != null) {
            on.onTextChanged(s, start, before, count);
        }
        // Runs after the bound on-change listener, so that listener always hears of a change
        // first.
        if (textAttrChanged != null) {
            textAttrChanged.onChange();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (after != null) {
            after.afterTextChanged(s);
        }
    }
}
