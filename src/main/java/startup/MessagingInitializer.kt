/*
 * Start-up step for HMS push messaging.
 */
package startup

import android.app.Application
import com.cyrizo.a101.app.initializers.AppInitializer
import com.huawei.hms.push.HmsMessaging

/** Lets Huawei push hand out its token at start, so the messaging service receives it. */
class MessagingInitializer : AppInitializer {
    override fun init(application: Application) {
        // Enabling auto-init lets HMS fetch the push token without an explicit request.
        HmsMessaging.getInstance(application).isAutoInitEnabled = true
    }
}
