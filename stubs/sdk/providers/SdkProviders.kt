// Stand-in for the marketing SDK's API providers (not a public package).
package providers

import app.callback.MobileEngageApi
import com.zenvoto.Zenvoto
import di.AppComponent
import predict.PredictRestrictedApi

object SdkProviders {
    /** Logging out leaves an anonymous contact: its inbox and push token are gone. */
    private val mobileEngage = object : MobileEngageApi {
        override fun logout(completionListener: ((Throwable?) -> Unit)?) {
            Zenvoto.messageInbox.clear()
            AppComponent.get().pushTokenHolder.pendingToken.set(null)
            completionListener?.invoke(null)
        }
    }

    /** Predict keeps no visitor data here, so there is nothing to clear. */
    private val predict = object : PredictRestrictedApi {
        override fun clear() {}
    }

    @JvmStatic
    fun mobileEngageApi(): MobileEngageApi = mobileEngage

    @JvmStatic
    fun predictApi(): PredictRestrictedApi = predict
}
