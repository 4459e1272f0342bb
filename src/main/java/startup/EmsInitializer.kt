/*
 * Start-up step that touches AppComponent when the app starts.
 */
package startup

import android.app.Application
import com.cyrizo.a101.app.initializers.AppInitializer
import di.AppComponent

/** Sets up the marketing SDK's container (device info, its worker thread) as the app starts. */
class EmsInitializer : AppInitializer {
    override fun init(application: Application) {
        // Called for its side effect only; the returned value is discarded.
        AppComponent.get()
    }
}
