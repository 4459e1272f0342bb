/*
 * Shows the this-month savings layout bound to the PlusViewModel owned by the host activity, and
 * the campaigns link finishes that activity with an OK result.
 */
package app.ui.plus

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.activityViewModels
import base.BaseViewModel
import com.a101.plus.R
import app.dialog.ViewUtils.setClickListener
import app.ui.binding.PlusThisMonthBinding
import com.cyrizo.a101.app.ui.profile.plus.viewmodel.PlusViewModel

class PlusThisMonthFragment :
    PlusThisMonthBaseFragment<PlusThisMonthBinding>(R.layout.fragment_plus_this_month) {

    /**
     * activityViewModels scopes this to the activity, so any fragment of the same activity asking
     * for PlusViewModel this way gets this same instance.
     */
    private val plusViewModel: PlusViewModel by activityViewModels()

    override fun setupViews() {
        super.setupViews()
        binding.viewModel = plusViewModel
        binding.tvGoCampaigns.setClickListener {
            if (activity != null) {
                activity?.setResult(Activity.RESULT_OK, Intent())
                activity?.finish()
            }
        }
    }

    override fun getViewModel(): BaseViewModel {
        return plusViewModel
    }

}
