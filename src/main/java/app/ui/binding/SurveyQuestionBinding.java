/*
 * Binds one survey question row that has an icon, a text view and three variables: the view model,
 * an answer listener and the question. Each variable is set through an abstract setter and read
 * back through a getter that returns its protected field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.survey.adapter.SurveyAnswerAdapter;
import com.cyrizo.a101.app.ui.survey.model.Questions;
import com.cyrizo.a101.app.ui.survey.viewmodel.SurveyViewModel;

public abstract class SurveyQuestionBinding extends BaseDataBinding {

    protected SurveyViewModel mViewModel;
    protected SurveyAnswerAdapter.AddQuestionListener mListener;
    protected Questions mQuestion;
    public final ImageView icon;
    public final AppCompatTextView textView;


    public SurveyQuestionBinding(final Object bindingComponent, final View view, final int localFieldCount
        , final ImageView icon
        , final AppCompatTextView textView
        ) {
        // Only the icon and text view follow the base arguments, and both are kept as final
        // fields.
        super(bindingComponent, view, localFieldCount);
        this.icon = icon;
        this.textView = textView;
    }
    /**
     * All three setters accept null, so implementations and callers of the getters must handle a
     * missing listener, question or view model.
     */
    public abstract void setListener(@androidx.annotation.Nullable SurveyAnswerAdapter.AddQuestionListener Listener);
    public abstract void setQuestion(@androidx.annotation.Nullable Questions Question);
    public abstract void setViewModel(@androidx.annotation.Nullable SurveyViewModel ViewModel);

    public SurveyAnswerAdapter.AddQuestionListener getListener() {
        return mListener;
    }

    public Questions getQuestion() {
        return mQuestion;
    }

    public SurveyViewModel getViewModel() {
        return mViewModel;
    }
}
