/*
 * Volatile, so a path written on one thread is seen by the others.
 */
package config;

/** Where the SDM data file lives; set by the code that downloads it, null until then. */
public final class SdmConfig {
    public static volatile String filePath;
}
