/*
 * Static wrappers over android.util.Log that take a tag per call. log and info both write INFO, d
 * and debug both write DEBUG, and error writes ERROR.
 */
package logging;

import android.util.Log;

/** Logcat output of the location and report code, one call per level. */
public final class ReportLog {
    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
