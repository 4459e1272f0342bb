/*
 * Contract for output that is filtered by level and tag, then printed.
 */
package app.log;

public interface Printer {

  boolean isLoggable(int logLevel, String tag);

  void println(int logLevel, String tag, String message);
}
