/*
 * Binds a survey row. An Integer selection sets the action label and the progress of an embedded
 * survey component, and an answer string is formatted into an HTML text. Each setter stores its
 * value, sets bit 1 (selection) or 2 (answer) and requests a rebind. executeBindings copies and
 * clears the flags under a lock, then refreshes the selection group when mask 5 matches and the
 * answer group when mask 6 matches. Bit 4, set by the constructor, is in both masks and forces the
 * first full pass.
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

public class SurveyItemBinding extends ComponentA101HomeSurveyProgressBinding {

    /**
     * The two dividers and the survey image are found by id at slots 4 to 6, and they receive no
     * bound values.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_1, 4);
        sViewsWithIds.put(R.id.iv_survey, 5);
        sViewsWithIds.put(R.id.divider_2, 6);
    }

    // views
    @NonNull
    public final AppCompatTextView tvFillSurvey;
    @NonNull
    public final AppCompatTextView tvSurveyAction;
    // status bits
    public long mDirtyFlags = -1L;

    public SurveyItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private SurveyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[4]
                , (View) bindings[6]
                , (AppCompatImageView) bindings[5]
                , (A101SurveyComponent) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The two text views belong to this class, so they are taken from slots 1 and 3 here,
        // after the parent receives its views.
        this.tvFillSurvey = (AppCompatTextView) bindings[1];
        this.tvFillSurvey.setTag(null);
        this.tvSurveyAction = (AppCompatTextView) bindings[3];
        this.tvSurveyAction.setTag(null);
        this.surveyComponent.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen together under the lock, so a bit that a setter raises
        // during the pass survives for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field Variables
        Integer selection = this.selection;
        String answer = this.answer;
        // Local Variables
        int selectionValue = 0;
        boolean selectionSelection100 = false;
        String tvFillSurveyResourcesGetStringMainFillSurveyAnswerB = null;
        String tvSurveyActionResourcesGetStringComAndroidxMainGetStringSelectionR100 = null;
        android.content.res.Resources tvSurveyActionResources = null;
        android.content.res.Resources tvFillSurveyResources = null;
        ProgressBarBinding surveyComponentBinding = null;

        if ((dirtyFlags & 5) != 0) {
            // read selection == 100
            selectionValue = ViewDataBinding.safeUnbox(selection);
            // A null selection unboxes to 0 and counts as not complete. Example: 100 picks
            // main_survey_reanswer, while 99 or null picks main_complete_survey.
            selectionSelection100 = selectionValue == 100;
            if ((dirtyFlags & 5) != 0) {
                if (selectionSelection100) {
                    // These bits only record the branch taken within this local copy and are not
                    // read again.
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 6) != 0) {
            // read R.string.main_fill_survey
            tvFillSurveyResources = this.tvFillSurvey.getResources();
            // The answer is passed through to getString as the format argument of
            // main_fill_survey.
            tvFillSurveyResourcesGetStringMainFillSurveyAnswerB = tvFillSurveyResources.getString(R.string.main_fill_survey, answer);
        }
        if ((dirtyFlags & 5) != 0) {
            // read selection == 100 ? R.string.main_survey_reanswer : R.string.main_complete_survey
            tvSurveyActionResources = this.tvSurveyAction.getResources();
            tvSurveyActionResourcesGetStringComAndroidxMainGetStringSelectionR100 = tvSurveyActionResources.getString(selectionSelection100 ? R.string.main_survey_reanswer : R.string.main_complete_survey);
        }

        if ((dirtyFlags & 6) != 0) {
            TextViewExtKt.setHtmlText(this.tvFillSurvey, tvFillSurveyResourcesGetStringMainFillSurveyAnswerB);
        }
        if ((dirtyFlags & 5) != 0) {
            TextBindingAdapter.setText(this.tvSurveyAction, tvSurveyActionResourcesGetStringComAndroidxMainGetStringSelectionR100);
            // The progress reaches the component only through its inner binding, and it is skipped
            // if either the component or that binding is null. Example: selection 40 sets progress
            // 40.
            A101SurveyComponent surveyComponent = this.surveyComponent;
            if (surveyComponent != null) {
                surveyComponentBinding = surveyComponent.getBinding();
            }
            if (surveyComponentBinding != null) {
                surveyComponentBinding.setProgress(selectionValue);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setSelection(@Nullable Integer Selection) {
        // Written before the flag, so the pass that clears bit 1 reads this value.
        this.selection = Selection;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        requestRebind();
    }

    @Override
    public void setAnswer(@Nullable String Answer) {
        this.answer = Answer;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        requestRebind();
    }

    /**
     * Nothing is observed, so a field change never triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int fieldId, Object object, int fieldIndex) {
        return false;
    }
}
