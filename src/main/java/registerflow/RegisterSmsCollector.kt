/*
 * Turns each Resource state from the register-SMS flow into VerifyNumberViewModel calls. Loading
 * shows progress, Success hides it and stores the response body, Fail shows the friendly message
 * if there is one, and Error goes to handleError.
 */
package registerflow

import com.cyrizo.a101.app.ui.register.model.RegisterSmsResponse
import com.cyrizo.a101.app.ui.register.viewmodel.VerifyNumberViewModel
import kotlinx.coroutines.flow.FlowCollector
import app.network.Resource

class RegisterSmsCollector(
    private val viewModel: VerifyNumberViewModel
) : FlowCollector<Resource<RegisterSmsResponse>> {

    override suspend fun emit(value: Resource<RegisterSmsResponse>) {
        when (value) {
            is Resource.Loading -> viewModel.setLoading(true)
            is Resource.Success -> {
                viewModel.setLoading(false)
                viewModel.registerSmsResponse.value = value.data.body()
            }
            is Resource.Fail -> value.baseResponse.friendlyMessage?.let {
                viewModel.showFriendlyMessage(it, true)
            }
            is Resource.Error -> viewModel.handleError(value.throwable)
            else -> Unit
        }
    }
}
