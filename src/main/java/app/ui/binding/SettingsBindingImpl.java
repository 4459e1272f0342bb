/*
 * Binds the settings layout by locating its views and handing them to the base class. A static
 * table maps twenty view ids to slots 1 to 20, and slot 0 is the scroll-view root. The constructor
 * casts each slot and passes the views in the order the base constructor expects. No observed
 * fields are registered, and binding only resets the pending flags, so the views keep the state
 * they were inflated with.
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

import com.a101.plus.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.cyrizo.a101.app.ui.profile.settings.SettingsViewModel;

public class SettingsBindingImpl extends SettingsBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_root, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_email, 3);
        sViewsWithIds.put(R.id.tv_email_desc, 4);
        sViewsWithIds.put(R.id.sw_email, 5);
        sViewsWithIds.put(R.id.divider_1, 6);
        sViewsWithIds.put(R.id.tv_sms, 7);
        sViewsWithIds.put(R.id.tv_sms_desc, 8);
        sViewsWithIds.put(R.id.sw_sms, 9);
        sViewsWithIds.put(R.id.divider_2, 10);
        sViewsWithIds.put(R.id.tv_call, 11);
        sViewsWithIds.put(R.id.tv_call_desc, 12);
        sViewsWithIds.put(R.id.sw_call, 13);
        sViewsWithIds.put(R.id.divider_3, 14);
        sViewsWithIds.put(R.id.iv_warning, 15);
        sViewsWithIds.put(R.id.tv_campaign_desc, 16);
        sViewsWithIds.put(R.id.iv_warning_2, 17);
        sViewsWithIds.put(R.id.tv_notification_desc, 18);
        sViewsWithIds.put(R.id.iv_warning_3, 19);
        sViewsWithIds.put(R.id.tv_links, 20);
    }

    public SettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 21 matches slot 0 plus the twenty id-mapped entries in the table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order here differs from slot order; for example, sw_call (slot 13) is
        // passed before sw_email (slot 5) and sw_sms (slot 9). Any change to the table or the base
        // constructor must keep the two in step.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (View) bindings[6]
            , (View) bindings[10]
            , (View) bindings[14]
            , (AppCompatImageView) bindings[15]
            , (AppCompatImageView) bindings[17]
            , (AppCompatImageView) bindings[19]
            , (SwitchMaterial) bindings[13]
            , (SwitchMaterial) bindings[5]
            , (SwitchMaterial) bindings[9]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[2]
            );
        ((NestedScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // First-bind bit only, so hasPendingBindings reports true until executeBindings
                // clears it.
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
    public void setViewModel(SettingsViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        // Binding here is just resetting the flags, so after the first pass hasPendingBindings
        // returns false, and nothing in this class marks the binding dirty again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
