/*
 * Start-up step that switches on Crashlytics collection for the app.
 */
package startup

import android.app.Application
import com.cyrizo.a101.app.initializers.AppInitializer
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Turns crash reporting on. */
class CrashlyticsInitializer : AppInitializer {
    override fun init(application: Application) {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }
}
