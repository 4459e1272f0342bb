/*
 * Loads the consent text for the value held in contract and fills the view model's title and body
 * fields, showing loading while the request runs and showing any fail or error message. The
 * contract value is read once, when the use case is built.
 */
package registerflow

import com.cyrizo.a101.app.ui.register.viewmodel.ShowContractViewModel
import app.network.Resource
import app.register.usecase.ConsentUseCase
import kotlinx.coroutines.flow.collect

suspend fun ShowContractViewModel.getContract() = ConsentUseCase(
    showContractRepository,
    contract.get()
).execute()
    .collect { response ->
        when (response) {
            is Resource.Loading -> {
                this.setLoading(true)
            }
            is Resource.Success -> {
                this.setLoading(false)
                // An empty or missing title or text leaves the field's earlier value in place, so
                // a blank payload never clears content already set.
                response.data.body()?.payload?.title?.let {
                    if (it.isNotEmpty()) {
                        contractTitle.set(it)
                    }
                }
                response.data.body()?.payload?.text?.let {
                    if (it.isNotEmpty()) {
                        contractBody.set(it)
                    }
                }
            }
            is Resource.Fail -> {
                response.baseResponse.friendlyMessage?.let {
                    this.showMessage(it,true)
                }
            }
            is Resource.Error -> {
                this.showMessage(response.throwable, true)
            }
            else -> Unit
        }
    }
