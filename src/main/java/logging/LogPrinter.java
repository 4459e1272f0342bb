/*
 * Thin wrapper over Log.println with printf-style formatting and null defaults for tag and text.
 */
package logging;

import android.util.Log;

/** Writes log messages to logcat, formatting them with their arguments when there are any. */
public class LogPrinter {
    public static final String DEFAULT_TAG = "PRETTY_LOGGER";

    public void log(int priority, String tag, String message, Object... args) {
        // Formatting runs only when there are arguments, so a plain message containing "%" is
        // never parsed as a format.
        String text = args == null || args.length == 0 ? message : String.format(message, args);
        // A null tag becomes DEFAULT_TAG and a null text the string "null".
        Log.println(priority, tag != null ? tag : DEFAULT_TAG, text != null ? text : "null");
    }

    public void debug(String message) {
        log(Log.DEBUG, null, message);
    }
}
