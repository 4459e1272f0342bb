/*
 * Turns each Resource state from the balance FAQ flow into view model calls. Loading sets the
 * loading flag, and Success clears it and replaces transactions with SssItem entries built from
 * the payload's questions. Fail, Error and IdentityError each report through the view model's
 * error methods.
 */
package balance

import app.network.Resource
import com.cyrizo.a101.app.ui.profile.balance.BalanceFaqResponse
import com.cyrizo.a101.app.ui.profile.balance.BalanceViewModel
import faq.SssItem
import kotlinx.coroutines.flow.FlowCollector

class QuestionsCollector(private val viewModel: BalanceViewModel) :
    FlowCollector<Resource<BalanceFaqResponse>> {
    override suspend fun emit(value: Resource<BalanceFaqResponse>) {
        when (value) {
            is Resource.Loading -> {
                viewModel.setLoading(true)
            }
            is Resource.Success -> {
                viewModel.setLoading(false)
                // A null body or payload returns here after clearing loading, so transactions keep
                // their previous list.
                val payload = value.data.body()?.payload ?: return
                viewModel.transactions.set(payload.questions.mapTo(ArrayList()) {
                    // Every item takes its type from the payload, and a null question or answer
                    // throws at the !!.
                    SssItem(
                        question = it.question!!,
                        answer = it.answer!!,
                        type = payload.type,
                        isPopular = it.isPopular
                    )
                })
            }
            is Resource.Fail -> {
                // A Fail without a friendly message shows nothing, and neither failure branch
                // changes the loading flag.
                value.baseResponse.friendlyMessage?.let {
                    viewModel.showError(it, dismissible = true)
                }
            }
            is Resource.Error -> {
                viewModel.showError(value.throwable, dismissible = true)
            }
            is Resource.IdentityError -> {
                viewModel.showIdentityError(true)
            }
        }
    }
}
