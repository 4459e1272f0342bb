/*
 * Opens a CountDownLatch as activities appear; every other lifecycle callback does nothing. An
 * activity that is created and then resumed counts down twice, so a latch with count 2 opens after
 * the first activity's create and resume.
 */
package app.startup

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.CountDownLatch

/**
 * Counts down the latch whenever an activity is created or resumed.
 */
class FirstActivityLatch(val latch: CountDownLatch) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        latch.countDown()
    }

    /**
     * Once the count reaches zero, further countDown calls from later resumes have no effect.
     */
    override fun onActivityResumed(activity: Activity) {
        latch.countDown()
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
