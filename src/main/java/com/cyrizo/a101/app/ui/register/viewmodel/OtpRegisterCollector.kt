/*
 * Turns each state of the SMS registration request into view-model updates: Loading turns the
 * spinner on, Success turns it off and posts the response body to registerSmsResult, and Fail or
 * Error go to handleError.
 */
package com.cyrizo.a101.app.ui.register.viewmodel

import app.network.Resource
import com.cyrizo.a101.app.ui.register.model.RegisterSmsResponse
import kotlinx.coroutines.flow.FlowCollector

internal class OtpRegisterCollector(
    private val model: OtpRegisterViewModel
) : FlowCollector<Resource<RegisterSmsResponse>> {

    override suspend fun emit(value: Resource<RegisterSmsResponse>) {
        when (value) {
            is Resource.Loading -> {
                model.showLoading(true)
            }
            is Resource.Success -> {
                model.showLoading(false)
                // body() may be null. postValue hands the value to observers later on the main
                // thread, so this line works from any dispatcher.
                model.registerSmsResult.postValue(value.data.body())
            }
            is Resource.Fail -> {
                val errorResponse = value.baseResponse.friendlyMessage
                // A Fail whose friendlyMessage is null leads to no call at all on the view model.
                if (errorResponse != null) {
                    model.handleError(errorResponse)
                }
            }
            is Resource.Error -> {
                model.handleError(value.throwable)
            }
            else -> Unit
        }
    }
}
