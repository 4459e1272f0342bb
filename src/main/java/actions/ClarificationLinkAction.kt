/*
 * A no-argument function object, so it can be passed wherever a click callback of type () -> Unit
 * is expected; each call builds and starts a new navigation from the given activity.
 */
package actions

import android.app.Activity
import androidx.core.os.bundleOf
import com.cyrizo.a101.app.ui.register.activity.ShowContractActivity
import com.cyrizo.a101.app.utils.ContractContent
import navigation.Navigator

/** The clarification-text link of the communication preferences text: opens that contract. */
class ClarificationLinkAction(private val activity: Activity) : () -> Unit {
    override fun invoke() = Navigator.NavigatorBuilder(activity, ShowContractActivity::class.java)
        .setArguments(bundleOf("ARG_CONTRACT_TYPE" to ContractContent.KVKK)).build().navigate()
}
