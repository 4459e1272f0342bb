/*
 * Binds a survey card. setIndex and setTitle store their values, set dirty bits 1 and 2, and
 * request a rebind; executeBindings turns those values into text and progress. The index drives
 * the survey component's progress and chooses between two title strings. The title is formatted
 * into a subtitle string and shown through the HTML text adapter. The constructor sets bit 4,
 * which both mask 5 and mask 6 include, so the first pass computes every output.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.TextViewExtKt;
import adapters.TextBindingAdapter;

import com.a101.plus.R;
import com.cyrizo.a101.app.ui.common.components.survey.A101SurveyComponent;

public class SurveyComponentBinding extends SurveyBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the info icon is found by id, in slot 4. Slots 1 to 3 hold the other three views,
        // whose tags the constructor clears, and slot 0 is the root.
        sViewsWithIds.put(R.id.ic_info, 4);
    }

    public long dirtyFlags = -1L;

    public SurveyComponentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SurveyComponentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[4], (A101SurveyComponent) bindings[2],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.survey.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 4 alone marks the first pass; neither setter sets it.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Both fields are read once without the lock. A setter that runs meanwhile still sets its
        // bit and requests another pass.
        Integer index = this.index;
        String title = this.title;
        boolean flag = false;
        int num = 0;
        String concat2 = "";
        String concat = null;
        if ((5L & dirtyFlags) != 0L) {
            num = ViewDataBinding.safeUnbox(index);
            // An index of exactly 100 selects the resend string; any other value, including a null
            // index unboxed to 0, selects the description string. For example, 100 gives
            // profile_survey_resend and 40 gives profile_survey_desc.
            flag = 100 == num;
            if ((5L & dirtyFlags) != 0L) {
                if (flag) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            concat = this.titleText.getResources().getString(flag ? R.string.profile_survey_resend : R.string.profile_survey_desc);
        }
        if ((6L & dirtyFlags) != 0L) {
            // Runs when the title changed or on the first pass, inserting the title as the format
            // argument of profile_survey.
            concat2 = this.subtitleText.getResources().getString(R.string.profile_survey, title);
        }
        if ((5L & dirtyFlags) != 0L) {
            A101SurveyComponent survey = this.survey;
            ProgressBarBinding surveyBinding = null;
            // The component and its inner binding are both null-checked. If either is missing, the
            // progress update is skipped, but the title text is still set.
            if (survey != null) {
                surveyBinding = survey.getBinding();
            }
            if (surveyBinding != null) {
                surveyBinding.setProgress(num);
            }
            TextBindingAdapter.setText(this.titleText, concat);
        }
        if ((dirtyFlags & 6L) != 0L) {
            // The subtitle goes through setHtmlText, while the title uses the plain text adapter.
            TextViewExtKt.setHtmlText(this.subtitleText, concat2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void setIndex(@Nullable Integer num) {
        // Bit 1 only meets mask 5, so the progress and title text are recomputed and the subtitle
        // keeps its last value.
        this.index = num;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(62);
        this.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String str) {
        // Bit 2 only meets mask 6, so just the subtitle is rebuilt, and the progress and title
        // text stay unchanged.
        this.title = str;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(63);
        this.requestRebind();
    }
}
