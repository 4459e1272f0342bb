/*
 * Handles the result of confirming the SMS code. On success it stores a SHA-256 hash of the phone
 * number plus the returned tokens and role, logs login_successful and starts the account load.
 * Failures go to handleError.
 */
package com.cyrizo.a101.app.ui.register.viewmodel

import androidx.lifecycle.viewModelScope
import app.network.Resource
import registerflow.getAccount
import com.cyrizo.a101.app.ui.register.model.TokenResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

internal class VerifyNumberCollector(
    private val model: VerifyNumberViewModel
) : FlowCollector<Resource<TokenResponse>> {

    override suspend fun emit(value: Resource<TokenResponse>) {
        when (value) {
            is Resource.Loading -> {
                model.showLoading(true)
            }

            is Resource.Success -> {
                val phoneNumber: String = model.phoneNumber.value!!
                // The hash is taken over the raw phoneNumber value, not the PhoneFormatter output
                // sent to the server, so the same number typed in different forms hashes
                // differently.
                val bytes: ByteArray = MessageDigest.getInstance("SHA-256").digest(phoneNumber.toByteArray(StandardCharsets.UTF_8))
                // BigInteger drops leading zero bytes, so %064x pads back to 64 hex digits; a
                // digest starting with 0x00 would otherwise print only 62.
                val encryptedPhoneNumber = String.format("%064x", BigInteger(1, bytes))
                model.preferenceHelper.setEncryptedPhoneNumber(encryptedPhoneNumber)

                model.preferenceHelper.setAccessToken(value.data.body()?.payload?.accessToken)
                model.preferenceHelper.setRefreshToken(value.data.body()?.payload?.refreshToken)
                model.preferenceHelper.setRole(value.data.body()?.payload?.role)

                model.analytics.logEvent("login_successful")
                // Tokens are saved first, and getAccount runs in its own coroutine, so emit
                // returns without waiting for it.
                model.viewModelScope.launch { model.getAccount() }
            }

            is Resource.Fail -> {
                val errorResponse = value.baseResponse.friendlyMessage

                if (errorResponse != null) {
                    model.handleError(errorResponse)

                    // setValue, unlike postValue, updates at once and must run on the main thread.
                    model.showError.setValue(true)
                }
            }

            is Resource.Error -> {
                model.handleError(value.throwable)
            }
            else -> Unit
        }
    }
}
