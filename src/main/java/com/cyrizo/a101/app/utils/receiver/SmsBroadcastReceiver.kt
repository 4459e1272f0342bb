/*
 * Filters incoming broadcasts down to the SMS retriever's result and turns its status into one of
 * two listener calls. The listener is set from outside and may be null, in which case results are
 * dropped.
 */
package com.cyrizo.a101.app.utils.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS retriever's broadcast: on success it hands the user-consent intent that shows
 * the code SMS to the listener, on timeout it reports the failure.
 */
class SmsBroadcastReceiver : BroadcastReceiver() {
    var listener: SmsBroadcastReceiverListener? = null

    interface SmsBroadcastReceiverListener {
        fun onSuccess(intent: Intent)
        fun onFailure()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Any other action, or a null intent, is ignored.
        if (intent?.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        @Suppress("DEPRECATION")
        val status = intent.extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
        when (status?.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                @Suppress("DEPRECATION")
                val consentIntent = intent.extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                // Success without a consent intent is reported as a failure.
                if (consentIntent != null) listener?.onSuccess(consentIntent) else listener?.onFailure()
            }
            // Status codes other than success and timeout produce no callback.
            CommonStatusCodes.TIMEOUT -> listener?.onFailure()
        }
    }
}
