/*
 * Forwards the intent from a successful SMS broadcast to the activity, starting it for a result
 * with smsRequestCode. Failures are ignored.
 */
package yn

import android.content.Intent
import com.cyrizo.a101.app.ui.register.activity.VerifyNumberActivity
import com.cyrizo.a101.app.utils.receiver.SmsBroadcastReceiver

class SmsReceiverListener(private val activity: VerifyNumberActivity) : SmsBroadcastReceiver.SmsBroadcastReceiverListener
{
    override fun onSuccess(intent: Intent) {
        activity.startActivityForResult(intent, activity.smsRequestCode)
    }

    override fun onFailure() {
    }
}
