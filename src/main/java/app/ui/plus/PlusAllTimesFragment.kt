/*
 * Binds the activity-scoped PlusViewModel to the all-times layout, and makes the campaigns link
 * close the host activity with RESULT_OK.
 */
package app.ui.plus

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.activityViewModels
import base.BaseViewModel
import com.a101.plus.R
import app.dialog.ViewUtils.setClickListener
import app.ui.binding.PlusProfileBinding
import com.cyrizo.a101.app.ui.profile.plus.viewmodel.PlusViewModel

class PlusAllTimesFragment :
    PlusAllTimesBaseFragment<PlusProfileBinding>(R.layout.fragment_plus_all_times) {

    private val plusViewModel: PlusViewModel by activityViewModels()

    override fun setupViews() {
        super.setupViews()
        binding.viewModel = plusViewModel
        binding.tvGoCampaigns.setClickListener {
            if (activity != null) {
                // The result Intent carries no extras, so the caller gets only the OK code when
                // the user picks campaigns from this tab.
                activity?.setResult(Activity.RESULT_OK, Intent())
                activity?.finish()
            }
        }
    }

    override fun getViewModel(): BaseViewModel {
        return plusViewModel
    }

}
