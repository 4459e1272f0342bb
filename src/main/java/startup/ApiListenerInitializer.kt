/*
 * Start-up step that points the SDK's event listener at the application.
 */
package startup

import analytics.AnalyticsListener
import android.app.Application
import com.cyrizo.a101.app.initializers.AppInitializer
import sdk.SdkManager

/** Registers the application as the marketing SDK's listener of app events (such as "DeepLink"). */
class ApiListenerInitializer : AppInitializer {
    override fun init(application: Application) {
        // An application that does not implement AnalyticsListener sets the listener to null.
        SdkManager.getInstance().eventListener = application as? AnalyticsListener
    }
}
