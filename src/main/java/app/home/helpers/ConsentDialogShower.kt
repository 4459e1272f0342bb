package app.home.helpers

import com.cyrizo.a101.app.ui.home.HomeActivity
import com.cyrizo.a101.app.ui.home.fragments.main.model.ConsentVersionsResponsePayload

/**
 * Gelen onay tanımları varsa onay dialog’unu açar; yoksa hiçbir şey yapmaz.
 *
 * @param activity Context ve dialog çağrısı için
 */
internal class ConsentDialogShower(private val activity: HomeActivity) : Function1<ConsentVersionsResponsePayload, Unit> {

    override fun invoke(consentResponsePayload: ConsentVersionsResponsePayload) {
        val consentDefinitions = consentResponsePayload.consentDefinitions
        // A null or empty definition list opens no dialog at all.
        if (consentDefinitions.isNullOrEmpty()) return

        // The title is passed as received, and OK handling goes to ContractOkListener bound to the
        // same activity.
        consentApproveDialog(
            context = activity,
            title = consentResponsePayload.title,
            contractList = consentDefinitions,
            viewModel = activity.viewModel,
            listenerOk = ContractOkListener(activity)
        )
    }
}
