/*
 * Writes messages to the Android log, either as one entry or split into one entry per line with a
 * box-drawing prefix. Level is fixed at verbose, the enabled flag is on, the tag is fixed, and the
 * template spec is taken from the config.
 */
package app.log;

import android.util.Log;

import java.util.Objects;

import strategy.TemplateSpec;

public class PrettyPrinter implements LogFormat {

    public static class PrinterConfig {
        public TemplateSpec printer;

        private PrinterConfig() {}

    }

    public final int logLevel;
    public final boolean enabled;
    public final String tag;
    public final TemplateSpec printer;


    private PrettyPrinter(PrinterConfig config) {

        logLevel = Log.VERBOSE;
        enabled = true;

        printer = config.printer;
        tag = "PRETTY_LOGGER";
    }

    public final void logLine(final int logLevel, final String tag, final String message) {

        Objects.requireNonNull(message);
        Objects.requireNonNull(this.printer);

        // A null tag falls back to NO_TAG, while a null message or printer throws before anything
        // is written.
        Log.println(logLevel, tag != null ? tag : "NO_TAG", message);
    }

    public final void logMultiline(int logLevel, String tag, String message) {

        final String[] lines = message.split(System.getProperty("line.separator"));

        final int lineCount = lines.length;

        for (int i = 0; i < lineCount; i++) {

            logLine(logLevel, tag, "\u2502 " + lines[i]);
        }
    }
}
