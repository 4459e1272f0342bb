/*
 * Declares the base for one remove-account option row: it exposes the row's radio button and holds
 * the RemoveAccountOptions value that a subclass stores through setOptions and that getOptions
 * returns, null until then.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.profile.personalinfo.model.RemoveAccountOptions;

public abstract class RemoveAccountBinding extends BaseDataBinding {

    public final AppCompatRadioButton radioButton;
    protected RemoveAccountOptions mOptions;

    public RemoveAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider2, AppCompatRadioButton radioButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
    }
    public abstract void setOptions(RemoveAccountOptions Options);

    public RemoveAccountOptions getOptions() {
        return mOptions;
    }
}
