/*
 * Turns each Resource emitted by the QR code flow into calls on QrCodeViewModel: loading toggles,
 * message or error display, and posting the payload to qrCodePayload. Every branch except
 * IdentityError turns loading off before doing anything else, and Loading turns it on. A flow that
 * emits Loading and then any result other than IdentityError therefore ends with loading off.
 */
package com.cyrizo.a101.app.ui.home.fragments.qrcode

import com.cyrizo.a101.app.ui.home.fragments.qrcode.model.QrCodeResponse
import app.dialog.isNotNullOrEmpty as isNotNull
import app.network.Resource
import kotlinx.coroutines.flow.FlowCollector

class QrCodeCollector(
    private val viewModel: QrCodeViewModel
) : FlowCollector<Resource<QrCodeResponse>> {
    override suspend fun emit(resource: Resource<QrCodeResponse>) {
        when (resource) {
            is Resource.Success -> {
                viewModel.showLoading(false)
                // The payload is posted only when the imported isNotNullOrEmpty check passes;
                // otherwise observers of qrCodePayload receive nothing.
                if (resource.data.body()?.payload.isNotNull()) {
                    viewModel.qrCodePayload.postValue(
                        resource.data.body()?.payload
                    )
                }
            }
            is Resource.Fail -> {
                viewModel.showLoading(false)
                // Nothing is shown when friendlyMessage is null.
                resource.baseResponse.friendlyMessage?.let {
                    viewModel.showFriendlyMessage(
                        it,
                        true
                    )
                }
            }
            is Resource.Error -> {
                viewModel.showLoading(false)
                viewModel.showError(
                    resource.throwable,
                    true
                )
            }
            is Resource.IdentityError -> {
                // Loading is left unchanged here.
                viewModel.showIdentityError(true)
            }
            is Resource.Loading -> {
                viewModel.showLoading(true)
            }
        }
    }

}
