/*
 * Singleton logger whose static helpers all go through one instance and one tag. log writes at
 * INFO, while debug and logBody write at DEBUG.
 */
package logging

import android.util.Log

/** The app's debug log, written to Android's log under one tag. */
class Logger {
    fun log(priority: Int, t: Throwable?, message: String) {
        // A throwable's stack trace is appended after a newline; without one, only the message is
        // written.
        Log.println(priority, TAG, if (t == null) message else message + "\n" + Log.getStackTraceString(t))
    }

    companion object {
        private const val TAG = "A101"

        @JvmStatic
        val instance = Logger()

        @JvmStatic
        fun log(message: String?) = instance.log(Log.INFO, null, message.toString())

        @JvmStatic
        fun debug(value: Any?) = instance.log(Log.DEBUG, null, value.toString())

        @JvmStatic
        fun logBody(body: String?) = instance.log(Log.DEBUG, null, body.toString())
    }
}
