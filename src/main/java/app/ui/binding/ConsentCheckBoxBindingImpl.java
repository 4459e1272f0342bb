/*
 * Binds one consent row, a single checkbox, to an index, a consent definition and a home view
 * model, and writes each toggle back into the view model's stored consent entries. Each setter
 * stores its value, sets its own dirty bit (index 0x1, consent 0x2, view model 0x4) and requests a
 * rebind. executeBindings takes and clears all bits under the lock and updates only the parts
 * whose bits are set, with 0x8 standing for the first full bind. The view model is read only when
 * the box is toggled, so setting it alone changes nothing on screen.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.TextViewExtKt;
import app.binding.adapters.ViewExtKt;
import com.a101.plus.R;
import com.cyrizo.a101.app.ui.home.HomeViewModel;
import com.cyrizo.a101.app.ui.home.fragments.main.model.ConsentDefinitions;
import com.cyrizo.a101.generated.callback.OnCheckedChangeListener;
import consent.ConsentDefinitionBody;
import kotlin.jvm.internal.Intrinsics;

public class ConsentCheckBoxBindingImpl extends ConsentBindingBase implements OnCheckedChangeListener.Listener {

    /**
     * Wraps this object under source id 1, so toggles reach _internalCallbackOnCheckedChanged; it
     * is attached to the checkbox once, during the first bind.
     */
    public final CompoundButton.OnCheckedChangeListener mCallback;

    public ConsentCheckBoxBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private ConsentCheckBoxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatCheckBox) bindings[0]
            );
        this.checkBox.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback = new OnCheckedChangeListener(this, 1);
        synchronized(this) {
                // Replaces the all-ones start value with just the first-bind bit, so the first
                // executeBindings sets the margin, attaches the listener and applies the consent.
                mDirtyFlags = 0x8L;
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
    public void setIndex(Integer Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setConsent(ConsentDefinitions Consent) {
        this.mConsent = Consent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setHomeViewModel(HomeViewModel HomeViewModel) {
        this.mHomeViewModel = HomeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(89);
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
        Integer index = mIndex;
        float margin = 0;
        ConsentDefinitions consent = mConsent;
        // Index bit or first-bind bit. safeUnbox turns a null index into 0, so a null index gets
        // the same margin as index 0: index 0 uses margin0, while index 3 uses margin16.
        long indexDirty = dirtyFlags & 0x9L;
        boolean consentIsApprovedBooleanFalse = false;

        if (indexDirty != 0) {
            boolean indexIntFalse = safeUnbox(index) == 0;
            if (indexDirty != 0) {
                if(indexIntFalse) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            margin = (indexIntFalse) ? (checkBox.getResources().getDimension(R.dimen.margin0)) :
                (checkBox.getResources().getDimension(R.dimen.margin16));
        }

        // Consent bit or first-bind bit. A null consent yields a null title and an unchecked box,
        // because safeUnbox maps a null Boolean to false.
        long consentDirty = dirtyFlags & 0xaL;
        String consentTitle;
        if (consentDirty != 0) {
            Boolean consentIsApproved;
            if (consent != null) {
                consentIsApproved = consent.isApproved();
                consentTitle = consent.getTitle();
            } else {
                consentTitle = null;
                consentIsApproved = null;
            }
            consentIsApprovedBooleanFalse = safeUnbox(consentIsApproved);
        } else {
            consentTitle = null;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ViewExtKt.setTopMargin(this.checkBox, margin);
        }
        // Runs only on the first bind, and before the consent block below, so the listener is
        // already attached when the checked state is first applied.
        if ((dirtyFlags & 0x8L) != 0) {
            this.checkBox.setBackground(null);
            this.checkBox.setOnCheckedChangeListener(mCallback);
        }
        if (consentDirty != 0) {
            CompoundButton button = this.checkBox;
            // Comparing first skips setChecked when the state already matches; a real change still
            // fires the attached listener, which writes the same value back to the matching
            // view-model entries.
            if (button.isChecked() != consentIsApprovedBooleanFalse) {
                button.setChecked(consentIsApprovedBooleanFalse);
            }
            TextViewExtKt.setHtmlText(this.checkBox, consentTitle);
        }
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , CompoundButton callbackArg_0, boolean callbackArg_1) {
        ConsentDefinitions consent = mConsent;
        HomeViewModel homeViewModel = mHomeViewModel;

        // Does nothing until both a view model and a consent have been set. Every entry whose
        // definition id equals the consent's id is updated, so duplicates all change; areEqual
        // also treats two null ids as equal.
        if ((homeViewModel != null) && (consent != null)) {
            String consentId = consent.getId();
            Boolean isChecked = callbackArg_1;
            // Update every stored consent entry that belongs to this consent
            for (ConsentDefinitionBody item : homeViewModel.menuItems) {
                if (Intrinsics.areEqual(item.getConsentDefinitionId(), consentId)) {
                    item.setCustomerId(homeViewModel.preferenceHelper.getCustomerId());
                    item.setConsentDefinitionId(consentId);
                    item.setApproved(isChecked);
                }
            }
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
