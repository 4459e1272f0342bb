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
    /**
     * Shows the check icon and the experience's button text and title.
     */
    override fun invoke(userExperienceResponse: UserExperienceResponsePayload) {
        binding.ivCheck.setImageDrawable(DrawableUtils.getDrawable(context, R.drawable.ic_check))

        binding.btnAction.buttonText = userExperienceResponse.buttonText
        binding.tvMessage.text = userExperienceResponse.title

        // The three containers are only made visible, and nothing here hides them again.
        ViewUtils.setVisible(binding.llContainer)
        ViewUtils.setVisible(binding.tvMessageTitle)
        ViewUtils.setVisible(binding.rlTextContainer)
    }
}
