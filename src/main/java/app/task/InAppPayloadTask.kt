/*
 * Reads an in-app campaign out of a push intent and displays it. run parses the JSON nested in the
 * payload bundle's ems string. It takes the HTML from a local file when that file exists,
 * otherwise from the url, and passes it with the optional sid to showMessage. showMessage shows
 * the message on the current activity, or posts it to the current service client's dispatcher when
 * no activity is available.
 */
package app.task

import android.content.Intent
import app.util2.optNullableString
import component.AppComponent
import dispatch.CampaignEvent
import inapp.InAppMessage
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedReader
import java.io.File
import java.io.FileReader

internal class InAppPayloadTask(private val intent: Intent) : Runnable {
    private fun showMessage(id: String, htmlString: String, sourceSid: String?, url: String?) {
        val inAppMessage = InAppMessage(
            metaDataUtils = AppComponent.getInstance().metaDataUtils,
            messageId = id,
            htmlString = htmlString,
            sid = sourceSid,
            url = url,
            executor = AppComponent.getInstance().executorService
        )

        val activity = AppComponent.getInstance().currentActivity.get()
        if(activity== null) {
            val serviceClient = AppComponent.getInstance().currentServiceClient
            serviceClient.dispatcher.handler.post(CampaignEvent(serviceClient, inAppMessage))
        } else {
            inAppMessage.show(activity)
        }

    }

    override fun run() {
        try {
            // A missing extras bundle, payload bundle or ems string ends the task silently. So
            // does a JSONException from the required inapp or campaignId keys, which is caught at
            // the end of run.
            val bundle = intent.extras ?: return

            val payloadBundle = bundle.getBundle("payload") ?: return
            val emsString = payloadBundle.getString("ems") ?: return

            val ems = JSONObject(emsString)
            val json = JSONObject(ems.getString("inapp"))
            val id = json.getString("campaignId")
            val inAppMessageUrl = json.optNullableString("url")
            val inAppMessageFileUrl = json.optNullableString("fileUrl")

            var userInfo: JSONObject? = null
            if (payloadBundle.containsKey("u")) {
                try {
                    userInfo = JSONObject(payloadBundle.getString("u")!!)
                } catch (ignored: JSONException) {
                }
            }

            var message: String? = null
            // The local file wins over the url; if the file is absent or reading it yields null,
            // the url is fetched instead.
            if (inAppMessageFileUrl != null && File(inAppMessageFileUrl).exists()) {
                val resourceService = AppComponent.getInstance().resourceService
                val reader = BufferedReader(FileReader(inAppMessageFileUrl))
                message = reader.use { resourceService.readContent(it) }

                // the file is removed once its content has been read
                File(inAppMessageFileUrl).delete()
            }

            if (message == null && inAppMessageUrl != null) {
                message = AppComponent.getInstance().resourceService.loadFromUrl(inAppMessageUrl)
            }

            // sid stays null when u is absent, is not valid JSON, or has no sid string.
            var sid: String? = null
            if (userInfo != null) {
                try {
                    sid = userInfo.getString("sid")
                } catch (ignored: JSONException) {
                }
            }

            // Nothing is shown when neither source produced content.
            if (id != null && message != null) {
                showMessage(id, message, sid, inAppMessageUrl)
            }

        } catch (_: JSONException) {
        }
    }
}
