/*
 * Binds a list item to a Message and a checked flag. The message's title, received time and body
 * fill three labels, and the checked state sets the background color, the divider's visibility and
 * the third label's start margin. Each setter stores its value, sets its own dirty bit (0x1 for
 * the message, 0x2 for checked) and requests a rebind. executeBindings then copies and clears the
 * flags and updates only the views whose inputs changed, and the constructor's bit 0x4 makes the
 * first pass update both groups.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewExtKt;
import adapters.TextBindingAdapter;
import com.zenvoto.mobileengage.api.inbox.Message;
import ui.support.ListUtils;

import com.a101.plus.R;

public class ProfileCardBinding extends ItemBindingBase  {

    public static final SparseIntArray viewIds;
    public long mDirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        // The container and divider carry ids rather than binding tags, so they reach slots 5 and
        // 6 through this map.
        viewIds.put(R.id.cl_container, 5);
        viewIds.put(R.id.divider, 6);
    }

    public ProfileCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, ProfileCardBinding.viewIds));
    }

    // the views are mapped once and handed to the base constructor
    private ProfileCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[5], (ConstraintLayout)bindings[0], (View)bindings[6], (View)bindings[1], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[2]);
        this.container.setTag(null);
        this.divider.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final Message clickHandler = this.clickHandler;
        float startMargin = 0.0F;
        final Boolean checked = this.checked;
        long value;
        String label;
        String detail;
        // Mask 0x5 matches a message change or the first pass; with a null message the title, body
        // and time stay null, null and 0.
        if ((mDirtyFlags & 0x5) != 0x0 && clickHandler != null) {
            value = clickHandler.getReceivedAt();
            label = clickHandler.getTitle();
            detail = clickHandler.getBody();
        }
        else {
            detail = null;
            label = null;
            value = 0L;
        }
        // Mask 0x6 matches a checked change or the first pass. For example, setChecked(true) alone
        // gives flags 0x2, so this group runs, the 0x5 group is skipped and the labels keep their
        // text.
        final long checkedDirty = mDirtyFlags & 0x6;
        int backgroundColor;
        boolean isChecked;
        if (checkedDirty != 0x0) {
            // A null checked value unboxes to false.
            isChecked = ViewDataBinding.safeUnbox(checked);
            if (checkedDirty != 0x0) {
                // records which resources were picked; these bits are not read again below
                long flagsWithDimen;
                long flagsWithColor;
                if (isChecked) {
                    flagsWithDimen = mDirtyFlags | 0x10L;
                    flagsWithColor = 64L;
                }
                else {
                    flagsWithDimen = mDirtyFlags | 0x8L;
                    flagsWithColor = 32L;
                }
                mDirtyFlags = flagsWithDimen | flagsWithColor;
            }
            // When checked, the code uses margin5 and soft_grey and shows the divider; when
            // unchecked, it uses margin20 and white and hides the divider. The dimension is read
            // through the third label's resources.
            startMargin = this.labelThree.getResources().getDimension(isChecked ? R.dimen.margin5 : R.dimen.margin20);
            backgroundColor = ViewDataBinding.getColorFromResource(this.container, isChecked ? R.color.soft_grey : R.color.white);
        }
        else {
            backgroundColor = 0;
            isChecked = false;
        }
        // The bits 0x8 to 0x40 added above do not overlap 0x6, so this test gives the same answer
        // as the earlier one.
        if ((0x6 & mDirtyFlags) != 0x0) {
            this.container.setBackground(new ColorDrawable(backgroundColor));
            ViewExtKt.setVisible(this.divider, isChecked);
            ViewExtKt.setStartMargin(this.labelThree, startMargin);
        }
        if ((mDirtyFlags & 0x5) != 0x0) {
            TextBindingAdapter.setText(this.labelOne, label);
            // The received-at value goes through ListUtils.setCount instead of the text adapter.
            ListUtils.setCount(this.labelTwo, value);
            TextBindingAdapter.setText(this.labelThree, detail);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setChecked(Boolean checked) {
        this.checked = checked;
        synchronized(this) {
            this.mDirtyFlags |= 0x2;
        }
        // Notifies observers with this property's id before scheduling the rebind.
        this.notifyPropertyChanged(37);
        this.requestRebind();
    }

    @Override
    public void setClickHandler(Message clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            this.mDirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(45);
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object o, int i2) {
        return false;
    }
}
