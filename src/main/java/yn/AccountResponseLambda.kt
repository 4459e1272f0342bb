/*
 * Adapts the one-argument account observer to handleAccountResult, passing the response, its
 * payload (null when the response is null) and a new AccountLoginLambda that acts on the outcome.
 */
package yn

import com.cyrizo.a101.app.ui.register.activity.VerifyNumberActivity
import com.cyrizo.a101.app.ui.register.model.AccountResponse
import ic.handleAccountResult
import kotlin.jvm.internal.Lambda

class AccountResponseLambda(private val activity: VerifyNumberActivity) :
    Lambda<Unit>(1), Function1<AccountResponse?, Unit>
{
    override fun invoke(p1: AccountResponse?) {
        p1.handleAccountResult(p1?.payload, AccountLoginLambda(activity))
    }
}
