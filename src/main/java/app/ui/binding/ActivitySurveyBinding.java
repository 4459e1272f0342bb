/*
 * Binds the survey layout. mapBindings places the indicator container, pager frame, title,
 * subtitle and pager into slots 1 to 5, and the constructor hands them to the base class and tags
 * the root with this binding. setViewModel stores the view model and requests a rebind.
 * executeBindings only clears the flags, so no view changes from the binding itself.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.a101.plus.R;
import com.cyrizo.a101.app.ui.survey.viewmodel.SurveyViewModel;

/** Binding for activity_survey; the activity drives the pager, the view model is only held. */
public class ActivitySurveyBinding extends SurveyPagerBinding {

    /**
     * Slot 0 is the root constraint layout, giving the array size of 6 used below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_indicator_container, 1);
        sViewsWithIds.put(R.id.pager_frame, 2);
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.subtitle_view, 4);
        sViewsWithIds.put(R.id.pager, 5);
    }
    public SurveyViewModel mViewModel;
    public long mDirtyFlags = -1L;

    public ActivitySurveyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivitySurveyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (FrameLayout) bindings[2],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (ViewPager2) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x2 stands for the first pass and 0x1 for a new view model; any nonzero value keeps
            // hasPendingBindings true until the next pass runs.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(SurveyViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(89);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the local field count is 0, so no observable is registered that could
        // report a change.
        return false;
    }
}
