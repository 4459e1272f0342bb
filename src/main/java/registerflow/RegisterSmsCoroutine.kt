package registerflow

import app.dialog.PhoneFormatter
import account.RegisterSmsRequest
import app.register.usecase.RegisterSmsFromSessionUseCase

class RegisterSmsCoroutine(
    private val viewModel: VerifyNumberViewModel,
    private val phoneNumber: String,
    private val verificationCode: String
) {

    suspend fun invoke() {
        // The phone number goes through PhoneFormatter before being sent as msisdn, and every
        // emitted state is routed to RegisterSmsCollector on the view model.
        RegisterSmsFromSessionUseCase(
            viewModel.verifyNumberRepository,
            RegisterSmsRequest(
                msisdn = PhoneFormatter.format(phoneNumber),
                verificationCode = verificationCode
            )
        ).execute().collect(RegisterSmsCollector(viewModel))
    }
}
