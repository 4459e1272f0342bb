/*
 * Handles the dialog's submit button, choosing between two actions by comparing the button's
 * current text with payload.getButtonText(). On a match it reads the input field, records that
 * text in answerTextBoxText and passes the chosen answer text, the typed text and a new
 * ExperienceResultHandler to listenerOk. Otherwise it closes the dialog. answerText is expected to
 * hold the text stored when an answer choice was tapped.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.ui.binding.AbstractLoginBinding;

import com.cyrizo.a101.app.ui.home.fragments.main.model.UserLoginCountResponsePayload;

import ui.support.ListUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Ref;

public final class AnswerSubmitListener implements View.OnClickListener {

    public final AbstractLoginBinding binding;
    public final UserLoginCountResponsePayload payload;
    public final Ref.ObjectRef answerText;
    public final Function0 dismissListener;
    public final Dialog dialog;
    public final Ref.ObjectRef answerTextBoxText;
    public final Function3 listenerOk;
    public final Context context;

    public AnswerSubmitListener(AbstractLoginBinding binding, UserLoginCountResponsePayload payload, Ref.ObjectRef answerText, Function0 dismissListener,
                                Dialog dialog, Ref.ObjectRef answerTextBoxText, Function3 listenerOk, Context context) {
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

        Intrinsics.checkNotNullParameter(binding, "$binding");
        Intrinsics.checkNotNullParameter(payload, "$payload");
        Intrinsics.checkNotNullParameter(answerText, "$answerText");
        Intrinsics.checkNotNullParameter(dismissListener, "$dismissListener");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(answerTextBoxText, "$answerTextBoxText");
        Intrinsics.checkNotNullParameter(listenerOk, "$listenerOk");
        Intrinsics.checkNotNullParameter(context, "$context");
        // Intrinsics.areEqual treats two nulls as equal, so a null button text matches a null
        // payload text and takes the submit path.
        if (Intrinsics.areEqual(binding.actionButton.getButtonText(), payload.getButtonText())) {
            // The typed text is written to answerTextBoxText for anything holding the same
            // reference and is also passed straight to listenerOk.
            String boxText = (String) (answerTextBoxText.element = ListUtils.toText(binding.inputEditText.getText()));
            listenerOk.invoke(answerText.element, boxText, new ExperienceResultHandler(binding, context));
        } else {
            // dismissListener runs only when the chosen answer is the third one; the dialog is
            // dismissed in both cases, after that call.
            if (Intrinsics.areEqual(answerText.element, ListUtils.toText(payload.getAnswerThreeText()))) {
                dismissListener.invoke();
            }
            dialog.dismiss();
        }
    }
}
