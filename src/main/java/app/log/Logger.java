/*
 * Static logging helpers that forward to one shared LogPrinter: debug messages pass through with
 * their format arguments at level 3, and JSON text is pretty-printed before being logged.
 */
package app.log;

import java.util.Objects;

import logging.LogPrinter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.text.TextUtils;

public final class Logger {

    public static LogPrinter logger = new LogPrinter();

    public static  void  logDebug(String msg, Object... args)
    {
        logger.log(3, null, msg, args);
    }

    public static void logJson(String jsonContent) {
        LogPrinter fLogger = logger;
        Objects.requireNonNull(fLogger);
        // Null or empty input is reported as a debug message and never reaches the parser.
        if (TextUtils.isEmpty(jsonContent)) {
            fLogger.debug("Empty/Null json content");
            return;
        }

        try {
            jsonContent = jsonContent.trim();
            // Only the first non-blank character picks the parser: a brace yields an object, a
            // bracket an array, and each is re-serialized with two-space indentation, while
            // anything else is logged at level 6 as invalid.
            if (jsonContent.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(jsonContent);
                String message = jsonObject.toString(2);
                fLogger.debug(message);
                return;
            }
            if (jsonContent.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(jsonContent);
                String message = jsonArray.toString(2);
                fLogger.debug(message);
                return;
            }
            fLogger.log(6, null, "Invalid Json");
        } catch (JSONException e) {
            fLogger.log(6, null, "Invalid Json");
        }
    }
}
