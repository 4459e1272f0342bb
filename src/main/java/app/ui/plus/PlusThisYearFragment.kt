/*
 * Binds the this-year layout to the activity's PlusViewModel, and when the campaigns text is
 * tapped it reports RESULT_OK and finishes the host activity.
 */
package app.ui.plus

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.activityViewModels
import base.BaseViewModel
import com.a101.plus.R
import app.dialog.ViewUtils.setClickListener
import app.ui.binding.PlusSavingsBindingBase
import com.cyrizo.a101.app.ui.profile.plus.viewmodel.PlusViewModel

class PlusThisYearFragment :
    PlusThisYearBaseFragment<PlusSavingsBindingBase>(R.layout.fragment_plus_this_year) {

    private val plusViewModel: PlusViewModel by activityViewModels()

    override fun setupViews() {
        super.setupViews()
        // The variable is set after super.setupViews(), and the layout expressions read their data
        // from this shared model.
        binding.viewModel = plusViewModel
        binding.tvGoCampaigns.setClickListener {
            if (activity != null) {
                // finish() runs right after setResult, so the empty OK Intent is the only signal
                // the launching screen receives.
                activity?.setResult(Activity.RESULT_OK, Intent())
                activity?.finish()
            }
        }
    }

    override fun getViewModel(): BaseViewModel {
        return plusViewModel
    }

}
