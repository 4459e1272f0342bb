/*
 * Declares the base for a survey item binding: it exposes the survey component and its title and
 * subtitle text views, and it holds a title and an index that a subclass sets through the abstract
 * setters and that the getters return.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.common.components.survey.A101SurveyComponent;

public abstract class SurveyBinding extends BaseDataBinding {

    public final A101SurveyComponent survey;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    /**
     * Both stay null until a subclass assigns them.
     */
    protected String title;
    protected Integer index;

    public SurveyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView image, A101SurveyComponent survey, AppCompatTextView titleText, AppCompatTextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.survey = survey;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    public abstract void setTitle(String Title);
    public abstract void setIndex(Integer Index);

    public String getTitle() {
        return title;
    }

    public Integer getIndex() {
        return index;
    }
}
