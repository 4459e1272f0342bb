/*
 * Only logs whether the fetch task succeeded, as true or false; a failed fetch raises nothing and
 * is not retried here.
 */
package config

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import logging.Logger

/** Notes the end of the home screen's Remote Config fetch; the values stay in [remoteConfig]. */
class RemoteConfigCompleteListener(private val activity: Activity, private val remoteConfig: FirebaseRemoteConfig) :
    OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        Logger.log("remote config fetched: ${task.isSuccessful}")
    }
}
