/*
 * Backs the QR code screen: getQrCode collects the fetch flow through a QrCodeCollector that feeds
 * qrCodePayload and the loading state, while loadQrCode hands the view model to QrProductsLoader
 * for the product list.
 */
package com.cyrizo.a101.app.ui.home.fragments.qrcode

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.cyrizo.a101.app.ui.home.fragments.qrcode.model.QrCodePayload
import base.BaseViewModel
import javax.inject.Inject
import app.ui.SingleEventLiveData
import kotlinx.coroutines.launch
import qrcode.QrCodeFetcher as GetQrCodeUseCase
import qrcode.QrRepository as QrCodeRepository
import qrcode.QrProductsLoader

class QrCodeViewModel @Inject constructor(
    var qrCodeRepository: QrCodeRepository
) : BaseViewModel() {

    /**
     * Starts as an empty list, so bindings never read null before any products load.
     */
    @JvmField var qrProducts: ObservableField<List<QrProduct>> =
        ObservableField(emptyList())
    var qrCodePayload: SingleEventLiveData<QrCodePayload> = SingleEventLiveData()
    var getQrCode: Boolean = false

    /** Set once the product list has been scrolled, so its analytics event goes out once. */
    var scrollEventSent = false

    /** Loads the QR products shown below the code. */
    fun loadQrCode() {
        viewModelScope.launch { QrProductsLoader(this@QrCodeViewModel).load() }
    }


    fun getQrCode() {
        // Each call builds a fresh collector and use case, and collection stops when the view
        // model is cleared.
        viewModelScope.launch {
            val collector = QrCodeCollector(this@QrCodeViewModel)
            GetQrCodeUseCase(qrCodeRepository).invoke().collect(collector)
        }
    }
}
