/*
 * An implementation receives each entry's level, tag and message text.
 */
package app.log;

/** Formats a log message into lines and writes them out. */
public interface LogFormat {
    void logLine(int logLevel, String tag, String message);
}
