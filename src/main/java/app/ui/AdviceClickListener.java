package app.ui;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.binding.AbstractLoginBinding;

import com.cyrizo.a101.app.ui.home.fragments.main.model.UserLoginCountResponsePayload;
import com.cyrizo.a101.app.utils.AlignmentUtils;

import ui.support.ListUtils;

import gs.e0_2;

import unnamed.ViewUtils;

import yr.p_2;

/**
 * Handles the three answer choices. Kind 0 selects answer one, kind 1 selects answer two, and any
 * other value selects answer three.
 */
public final class AdviceClickListener implements View.OnClickListener {
    public final int kind;
    public final Context context;
    public final AbstractLoginBinding binding;
    public final UserLoginCountResponsePayload payload;
    public final p_2 answerText;

    public AdviceClickListener(Context context, AbstractLoginBinding binding, UserLoginCountResponsePayload payload, p_2 answerText, int kind) {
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
                    e0_2.g(context, "$context");
                    e0_2.g(binding, "$binding");
                    e0_2.g(payload, "$payload");
                    e0_2.g(answerText, "$answerText");
                    AppCompatEditText it1 = binding.tvAdvice;
                    e0_2.f(it1, "binding.tvAdvice");
                    // The keyboard is hidden first. Then the alignment, the text-box flag and the
                    // chosen answer text are set.
                    ViewUtils.hideKeyboardFromView(context, it1);
                    binding.setUserType(AlignmentUtils.Alignment.LEFT);
                    // Whether the free-text box is shown follows the chosen answer's own flag.
                    binding.setLoggedIn(payload.getAnswerOneHasTextBox());
                    // The chosen answer's text is kept in answerText.a so it can be read when the
                    // answer is submitted.
                    answerText.a = ListUtils.toText(payload.getAnswerOneText());
                    // Clearing drops any text typed for a previously chosen answer. A null
                    // Editable is skipped.
                    Editable it = binding.tvAdvice.getText();
                    if (it != null) {
                        it.clear();
                    }
                    return;
                }
            case 1:
                {
                    e0_2.g(context, "$context");
                    e0_2.g(binding, "$binding");
                    e0_2.g(payload, "$payload");
                    e0_2.g(answerText, "$answerText");
                    AppCompatEditText it1 = binding.tvAdvice;
                    e0_2.f(it1, "binding.tvAdvice");
                    ViewUtils.hideKeyboardFromView(context, it1);
                    binding.setUserType(AlignmentUtils.Alignment.CENTER);
                    binding.setLoggedIn(payload.getAnswerTwoHasTextBox());
                    answerText.a = ListUtils.toText(payload.getAnswerTwoText());
                    Editable it = binding.tvAdvice.getText();
                    if (it != null) {
                        it.clear();
                    }
                    return;
                }
            default:
                {
                    e0_2.g(context, "$context");
                    e0_2.g(binding, "$binding");
                    e0_2.g(payload, "$payload");
                    e0_2.g(answerText, "$answerText");
                    AppCompatEditText it1 = binding.tvAdvice;
                    e0_2.f(it1, "binding.tvAdvice");
                    ViewUtils.hideKeyboardFromView(context, it1);
                    binding.setUserType(AlignmentUtils.Alignment.RIGHT);
                    binding.setLoggedIn(payload.getAnswerThreeHasTextBox());
                    answerText.a = ListUtils.toText(payload.getAnswerThreeText());
                    Editable it = binding.tvAdvice.getText();
                    if (it != null) {
                        it.clear();
                    }
                    return;
                }
        }
    }

}
