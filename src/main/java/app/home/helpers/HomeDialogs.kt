/*
 * Builds the home screen's popups and the callback objects that act on HomeActivity. The consent
 * and experience popups inflate a data-bound layout into a plain Dialog and wire its buttons. Each
 * of the other classes reacts to one event by navigating, clearing loading or ending the showcase.
 */
package app.home.helpers

import android.app.Dialog
import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.NoOpAction
import app.ui.AdviceClickListener
import app.ui.AnswerSubmitListener
import app.ui.DismissDialogListener
import app.ui.binding.AbstractLoginBinding
import app.ui.binding.RecyclerBinding
import com.a101.plus.R
import com.cyrizo.a101.app.ui.common.components.showcase.LDSShowCase
import com.cyrizo.a101.app.ui.home.HomeActivity
import com.cyrizo.a101.app.ui.home.HomeViewModel
import com.cyrizo.a101.app.ui.home.fragments.main.model.ConsentDefinitions
import com.cyrizo.a101.app.ui.home.fragments.main.model.UserLoginCountResponsePayload
import com.cyrizo.a101.app.ui.recipe.activity.ReelsActivity
import com.cyrizo.a101.app.ui.recipe.model.RecipeMedia
import contracts.ContractListAdapter
import kotlin.jvm.internal.Ref
import navigation.Navigator
import navigation.start

/** OK on the consent popup saves the approvals (HomeInitializer runs saveConsentDefinitionsIfNeeded). */
typealias ContractOkListener = HomeInitializer

/**
 * The consent re-approval popup: the pending definitions as check boxes (each toggle goes to the
 * view model's menu items); Save closes it and runs [listenerOk]. It cannot be cancelled.
 */
fun consentApproveDialog(
    context: Context, title: String?, contractList: List<ConsentDefinitions?>,
    viewModel: HomeViewModel, listenerOk: () -> Unit
) {
    // Inflated with no parent because the dialog becomes its parent through setContentView.
    val binding = DataBindingUtil.inflate<RecyclerBinding>(LayoutInflater.from(context), R.layout.dialog_contract_approve, null, false)
    val dialog = Dialog(context)
    dialog.setContentView(binding.root)
    // Back and outside taps can't close it; only Save does.
    dialog.setCancelable(false)
    binding.emptyText.text = title
    binding.itemList.layoutManager = LinearLayoutManager(context)
    // Null definitions are dropped before the adapter sees them.
    binding.itemList.adapter = ContractListAdapter(contractList.filterNotNull(), viewModel)
    binding.actionButton.setOnClickListener {
        dialog.dismiss()
        listenerOk()
    }
    dialog.show()
}

/**
 * The user-experience popup, shown when the login-count answer says so (showPopup): three answers
 * (some with a text box), then the answer goes to the server and the thank-you text is shown.
 */
internal class UserExperienceDialogAction(private val activity: HomeActivity) : Function1<UserLoginCountResponsePayload?, Unit> {
    override fun invoke(payload: UserLoginCountResponsePayload?) {
        // No dialog is built for a null payload or when showPopup is false.
        if (payload == null || !payload.showPopup) return
        val binding = DataBindingUtil.inflate<AbstractLoginBinding>(LayoutInflater.from(activity), R.layout.dialog_user_experience, null, false)
        binding.userLoginCount = payload
        binding.actionButton.buttonText = payload.buttonText
        val dialog = Dialog(activity)
        dialog.setContentView(binding.root)
        // One box is handed to every answer listener and to the submit listener, so they share the
        // chosen answer's text.
        val answerText = Ref.ObjectRef<String>()
        // kind is the position: 0 is left, 1 centre, 2 right.
        listOf(binding.leftLayout, binding.centerLayout, binding.rightLayout).forEachIndexed { kind, answer ->
            answer.setOnClickListener(AdviceClickListener(activity, binding, payload, answerText, kind))
        }
        binding.firstImage.setOnClickListener(DismissDialogListener(dialog, 0))
        // The second ObjectRef is a separate, fresh box, not answerText.
        binding.actionButton.setOnClickListener(
            AnswerSubmitListener(binding, payload, answerText, NoOpAction, dialog, Ref.ObjectRef<String>(), UserExperienceSender(activity), activity)
        )
        dialog.show()
    }
}

/** A recipe video picked from a deep link opens in the reels screen. */
internal class OpenRecipeReelsAction(private val activity: HomeActivity) : Function1<RecipeMedia?, Unit> {
    override fun invoke(media: RecipeMedia?) {
        // A null media opens nothing.
        if (media == null) return
        // The reels screen gets a one-item list starting at position 0, marked as opened from
        // home.
        Navigator.NavigatorBuilder(activity, ReelsActivity::class.java).start(
            bundleOf("ARG_MEP_RECIPE_LIST" to arrayListOf(media), "ARG_MEP_RECIPE_POSITION" to 0, "ARG_MEP_RECIPE_FROM_HOME" to true)
        )
    }
}

/** A new user's first home screen shows the loading state for a few seconds while the data arrives. */
internal class SessionTimeoutTimer(private val activity: HomeActivity) : CountDownTimer(3000L, 1000L) {
    /**
     * The timer fires onFinish once, three seconds after start() is called on it; the one-second
     * ticks do nothing.
     */
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        activity.viewModel.loading.value = false
    }
}

/** Closing the QR showcase ends the showcase tour for good and gives the bar its own colours back. */
internal class ShowCaseListener(private val activity: HomeActivity) : LDSShowCase.LDSShowCaseListener {
    override fun onDismissClick() {
        // showCase may be null, in which case only the preference and the colours change.
        activity.showCase?.dismiss()
        activity.preferenceHelper.setShowShowCase(true)
        // Reapplies the colours of the currently selected item.
        activity.dataBinding.bottomNavigation.run { setSelectedColor(selectedItemId) }
    }

    /**
     * Tapping the highlighted target ends the tour the same way as closing it.
     */
    override fun onTargetClick() = onDismissClick()
}
