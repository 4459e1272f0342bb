/*
 * Declares the views and the Answers variable for a data-bound answers layout and leaves the
 * binding work to a concrete subclass. That subclass passes the found views to this constructor
 * and implements setAnswers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrizo.a101.app.ui.survey.model.Answers;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public abstract class AnswersBinding extends BaseDataBinding {

    // views
    @NonNull
    public final RoundableLayout rlAnswers;
    @NonNull
    public final TextView tvAnswerOne;
    @NonNull
    public final TextView tvAnswerTwo;
    // variables
    @Nullable
    protected Answers mAnswers;

    public AnswersBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull RoundableLayout rlAnswers
            , @NonNull TextView tvAnswerOne
            , @NonNull TextView tvAnswerTwo
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rlAnswers = rlAnswers;
        this.tvAnswerOne = tvAnswerOne;
        this.tvAnswerTwo = tvAnswerTwo;
    }

    public abstract void setAnswers(@Nullable Answers Answers);

    /**
     * Returns whatever the subclass's setAnswers last stored in mAnswers, or null before any call.
     */
    public Answers getAnswers() {
        return mAnswers;
    }
}
