/*
 * Handles a tap on one of three answer choices, chosen by kind: 0 selects the first answer, 1 the
 * second, and any other value the third. Each branch hides the keyboard from binding.inputEditText
 * and sets a LEFT, CENTER or RIGHT alignment through setUserType. It then passes the chosen
 * answer's has-text-box flag to setLoggedIn, stores that answer's text in the shared answerText
 * reference and empties the input field. The constructor only stores its arguments; all reading
 * happens on click.
 */
package app.ui;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.binding.AbstractLoginBinding;

import com.cyrizo.a101.app.ui.home.fragments.main.model.UserLoginCountResponsePayload;
import com.cyrizo.a101.app.utils.AlignmentUtils;

import ui.support.ListUtils;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ViewUtils;

import kotlin.jvm.internal.Ref;

public final class AdviceClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 are matched explicitly; 2, negative values and anything larger all fall to the
     * third-answer branch.
     */
    public final int kind;
    public final Context context;
    public final AbstractLoginBinding binding;
    public final UserLoginCountResponsePayload payload;
    public final Ref.ObjectRef answerText;

    public AdviceClickListener(Context context, AbstractLoginBinding binding, UserLoginCountResponsePayload payload, Ref.ObjectRef answerText, int kind) {
        this.kind = kind;
        this.context = context;
        this.binding = binding;
        this.payload = payload;
        this.answerText = answerText;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                {
                    // The captured values are checked on every click rather than in the
                    // constructor, so a null argument passes construction and only throws here
                    // when the view is tapped.
                    Intrinsics.checkNotNullParameter(context, "$context");
                    Intrinsics.checkNotNullParameter(binding, "$binding");
                    Intrinsics.checkNotNullParameter(payload, "$payload");
                    Intrinsics.checkNotNullParameter(answerText, "$answerText");
                    AppCompatEditText it1 = binding.inputEditText;
                    Intrinsics.checkNotNullExpressionValue(it1, "binding.inputEditText");
                    ViewUtils.hideKeyboardFromView(context, it1);
                    // Each later click overwrites the alignment, the flag and answerText, so only
                    // the most recent choice is kept.
                    binding.setUserType(AlignmentUtils.Alignment.LEFT);
                    binding.setLoggedIn(payload.getAnswerOneHasTextBox());
                    // The chosen answer's text is kept in answerText.element so it can be read when the
                    // answer is submitted.
                    answerText.element = ListUtils.toText(payload.getAnswerOneText());
                    // getText() may return null for an EditText, hence the check; clearing means
                    // text typed under a previous choice does not carry over to the new one.
                    Editable it = binding.inputEditText.getText();
                    if (it != null) {
                        it.clear();
                    }
                    return;
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(context, "$context");
                    Intrinsics.checkNotNullParameter(binding, "$binding");
                    Intrinsics.checkNotNullParameter(payload, "$payload");
                    Intrinsics.checkNotNullParameter(answerText, "$answerText");
                    AppCompatEditText it1 = binding.inputEditText;
                    Intrinsics.checkNotNullExpressionValue(it1, "binding.inputEditText");
                    ViewUtils.hideKeyboardFromView(context, it1);
                    binding.setUserType(AlignmentUtils.Alignment.CENTER);
                    binding.setLoggedIn(payload.getAnswerTwoHasTextBox());
                    answerText.element = ListUtils.toText(payload.getAnswerTwoText());
                    Editable it = binding.inputEditText.getText();
                    if (it != null) {
                        it.clear();
                    }
                    return;
                }
            // Example: kind 2 lands here, sets Alignment.RIGHT and stores getAnswerThreeText(),
            // the same text AnswerSubmitListener compares answerText against.
            default:
                {
                    Intrinsics.checkNotNullParameter(context, "$context");
                    Intrinsics.checkNotNullParameter(binding, "$binding");
                    Intrinsics.checkNotNullParameter(payload, "$payload");
                    Intrinsics.checkNotNullParameter(answerText, "$answerText");
                    AppCompatEditText it1 = binding.inputEditText;
                    Intrinsics.checkNotNullExpressionValue(it1, "binding.inputEditText");
                    ViewUtils.hideKeyboardFromView(context, it1);
                    binding.setUserType(AlignmentUtils.Alignment.RIGHT);
                    binding.setLoggedIn(payload.getAnswerThreeHasTextBox());
                    answerText.element = ListUtils.toText(payload.getAnswerThreeText());
                    Editable it = binding.inputEditText.getText();
                    if (it != null) {
                        it.clear();
                    }
                    return;
                }
        }
    }

}
