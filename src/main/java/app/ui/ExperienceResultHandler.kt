/*
 * Fills a login-screen binding from a user experience response. As a Function1 it can be passed
 * wherever a (payload) -> Unit callback is expected. Each call sets the check icon, copies the
 * button text and title, then shows three views.
 */
package app.ui

import android.content.Context
import com.a101.plus.R
import com.cyrizo.a101.app.ui.home.fragments.main.model.UserExperienceResponsePayload
import app.ui.binding.AbstractLoginBinding
import app.dialog.DrawableUtils
import app.dialog.ViewUtils

class ExperienceResultHandler(
    private val binding: AbstractLoginBinding,
    private val context: Context
) : Function1<UserExperienceResponsePayload, Unit> {
    override fun invoke(userExperienceResponse: UserExperienceResponsePayload) {
        binding.secondImage.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.ic_check))

        binding.actionButton.buttonText = userExperienceResponse.buttonText
        binding.titleText.text = userExperienceResponse.title

        // Views are only made visible here; nothing in this class hides them again.
        ViewUtils.setVisible(binding.container)
        ViewUtils.setVisible(binding.descriptionText)
        ViewUtils.setVisible(binding.loggedInLayout)
    }
}
