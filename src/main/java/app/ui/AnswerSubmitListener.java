package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.ui.binding.AbstractLoginBinding;

import com.cyrizo.a101.app.ui.home.fragments.main.model.UserLoginCountResponsePayload;

import ui.support.ListUtils;

import gs.e0_2;

import xr.a_2;
import xr.q_2;

import yr.p_2;

public final class AnswerSubmitListener implements View.OnClickListener {

    public final AbstractLoginBinding binding;
    public final UserLoginCountResponsePayload payload;
    public final p_2 answerText;
    public final a_2 dismissListener;
    public final Dialog dialog;
    public final p_2 answerTextBoxText;
    public final q_2 listenerOk;
    public final Context context;

    public AnswerSubmitListener(AbstractLoginBinding binding, UserLoginCountResponsePayload payload, p_2 answerText, a_2 dismissListener,
                                Dialog dialog, p_2 answerTextBoxText, q_2 listenerOk, Context context) {
        this.binding = binding;
        this.payload = payload;
        this.answerText = answerText;
        this.dismissListener = dismissListener;
        this.dialog = dialog;
        this.answerTextBoxText = answerTextBoxText;
        this.listenerOk = listenerOk;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {

        e0_2.g(binding, "$binding");
        e0_2.g(payload, "$payload");
        e0_2.g(answerText, "$answerText");
        e0_2.g(dismissListener, "$dismissListener");
        e0_2.g(dialog, "$dialog");
        e0_2.g(answerTextBoxText, "$answerTextBoxText");
        e0_2.g(listenerOk, "$listenerOk");
        e0_2.g(context, "$context");
        // If the button shows the payload's button text, this is the submit step. The typed text
        // is saved and sent with the chosen answer to listenerOk, and ExperienceResultHandler
        // handles the result.
        if (e0_2.a(binding.actionButton.getButtonText(), payload.getButtonText())) {
            String boxText = (String) (answerTextBoxText.a = ListUtils.toText(binding.tvAdvice.getText()));
            listenerOk.h(answerText.a, boxText, new ExperienceResultHandler(binding, context));
        } else {
            // Otherwise the dialog only closes. dismissListener runs first, and only when answer
            // three is the chosen answer.
            if (e0_2.a(answerText.a, ListUtils.toText(payload.getAnswerThreeText()))) {
                dismissListener.a();
            }
            dialog.dismiss();
        }
    }
}
