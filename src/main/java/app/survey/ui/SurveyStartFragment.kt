/*
 * A start screen shown to a new user before a survey. Its main button opens SurveyActivity with
 * the survey response plus the new-user and from-login flags. The later link and the back key both
 * open HomeActivity with just the new-user flag. Each launch sets clearStack on its Navigator
 * builder.
 */
package app.survey.ui

import ralnedor.InjectedBindingFragment as BaseFragment
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import base.BaseViewModel
import app.dialog.setOnClick as setOnSingleClickListener
import navigation.NavigatorLauncher.launch as launchActivity
import navigation.Navigator
import app.ui.binding.LabeledButtonBinding
import com.a101.plus.R
import com.cyrizo.a101.app.ui.home.HomeActivity
import com.cyrizo.a101.app.ui.survey.activity.SurveyActivity
import com.cyrizo.a101.app.ui.survey.model.SurveyResponse
import com.cyrizo.a101.app.ui.survey.viewmodel.SurveyViewModel

/**
 * The response given to the constructor is kept in the arguments, so a fragment that the system
 * recreates still has it.
 */
class SurveyStartFragment() : BaseFragment<LabeledButtonBinding>(R.layout.fragment_survey_start) {

    constructor(response: SurveyResponse) : this() {
        arguments = bundleOf("ARG_SURVEY_RESPONSE" to response)
    }

    /**
     * requireArguments throws when the no-argument constructor was used and no arguments were set,
     * and the !! throws when the key is absent.
     */
    val response: SurveyResponse
        get() = requireArguments().getParcelable("ARG_SURVEY_RESPONSE")!!

    private val viewModel: SurveyViewModel by viewModels()

    /**
     * Gives the base fragment this screen's SurveyViewModel, which viewModels() creates on first
     * access.
     */
    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun setupViews() {
        super.setupViews()

        screenManager.setScreenFragment("kendindenBahset", this)

        // Passes response on, so SurveyActivity receives the same survey.
        dataBinding.a101Button.setOnSingleClickListener {
            val navigator = Navigator.Builder(requireActivity(), SurveyActivity::class.java)
            navigator.clearStack = true
            launchActivity(
                navigator,
                bundleOf(
                    "ARG_FROM_LOGIN" to true,
                    "ARG_SURVEY_RESPONSE" to response,
                    "ARG_NEW_USER" to true
                )
            )
        }

        dataBinding.tvLater.setOnSingleClickListener {
            val navigator = Navigator.Builder(requireActivity(), HomeActivity::class.java)
            navigator.clearStack = true
            launchActivity(navigator, bundleOf("ARG_NEW_USER" to true))
        }

        // Tied to this fragment's lifecycle, so the callback handles back only while the fragment
        // is started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val navigator = Navigator.Builder(requireActivity(), HomeActivity::class.java)
                navigator.clearStack = true
                launchActivity(navigator, bundleOf("ARG_NEW_USER" to true))
            }
        })
    }
}
