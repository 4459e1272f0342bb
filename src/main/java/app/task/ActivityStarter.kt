/*
 * Runs the wrapped intent's launch as a Runnable so it can be posted elsewhere; any exception is
 * swallowed and only logged at debug level.
 */
package app.task

import android.content.Context
import android.content.Intent
import app.di.DependencyContainer
import app.di.DependencyProvider
import diagnostics.LogEvent
import logging.LogLevel
import unnamed.getCallerMethodName

internal class ActivityStarter(
    private val intent: Intent?, private val context: Context
) : Runnable {
    override fun run() {
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            val logEvent = LogEvent(
                ActivityStarter::class.java,
                getCallerMethodName(),
                mapOf("intent" to intent, "exception" to e)
            )
            // Logging is skipped when the container has no instance, so a failed launch never
            // throws from run.
            if (DependencyContainer.Holder.instance != null) {
                DependencyProvider.getInstance().logger.log(LogLevel.DEBUG, logEvent)
            }
        }
    }
}
