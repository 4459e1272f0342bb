/*
 * Base binding for the home survey progress component. It keeps the survey component view and
 * declares setters for answer and selection, which a subclass implements, and the getters return
 * the protected fields directly.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.common.components.survey.A101SurveyComponent;

/**
 * Answer and selection start null and are set through the abstract setters.
 */
public abstract class ComponentA101HomeSurveyProgressBinding extends BaseDataBinding {
    @Nullable
    protected String answer;
    @Nullable
    protected Integer selection;
    /**
     * Apart from the root, this is the only view a caller can reach through the binding.
     */
    @NonNull
    public final A101SurveyComponent surveyComponent;

    /**
     * The option backgrounds and the survey icon are accepted but not stored; only the survey
     * component is kept.
     */
    public ComponentA101HomeSurveyProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, View option1Background, View option2Background, AppCompatImageView surveyIcon, A101SurveyComponent surveyComponent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.surveyComponent = surveyComponent;
    }

    public abstract void setAnswer(@Nullable String answer);

    public abstract void setSelection(@Nullable Integer selection);

    public String getAnswer() {
        return answer;
    }

    /**
     * selection is a boxed Integer, so this can return null, and unboxing it to int at a caller
     * would then throw.
     */
    public Integer getSelection() {
        return selection;
    }
}
