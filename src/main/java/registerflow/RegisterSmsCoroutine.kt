package registerflow

import app.dialog.PhoneFormatter
import account.RegisterSmsRequest
import app.register.usecase.RegisterSmsFromSessionUseCase
import com.cyrizo.a101.app.ui.register.viewmodel.VerifyNumberViewModel

class RegisterSmsCoroutine(
    private val viewModel: VerifyNumberViewModel,
    private val phoneNumber: String,
    private val verificationCode: String
) {

    suspend fun invoke() {
        // The phone number goes through PhoneFormatter before being sent as phoneNumber, and every
        // emitted state is routed to RegisterSmsCollector on the view model.
        RegisterSmsFromSessionUseCase(
            viewModel.verifyNumberRepository,
            RegisterSmsRequest(
                phoneNumber = PhoneFormatter.format(phoneNumber),
                smsCode = verificationCode
            )
        ).execute().collect(RegisterSmsCollector(viewModel))
    }
}
