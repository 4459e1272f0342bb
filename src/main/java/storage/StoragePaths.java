/*
 * Computes two path strings once, at class load, from the application's files directory: the
 * directory itself with a trailing separator, and the full path of a library file inside it.
 */
package storage;

import android.os.Build;

import common.GlobalContext;

import java.io.File;

public class StoragePaths {

    public static final String filesDir;
    public static final String vdrLibPath;

    // From API 24 on, the paths point into device-protected storage
    static {
        filesDir = ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                GlobalContext.get().createDeviceProtectedStorageContext() : GlobalContext.get()).getFilesDir()).getPath()
                + File.separator;

        // Repeats the storage choice made for filesDir, so this value equals filesDir followed by
        // the file name.
        vdrLibPath = ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                GlobalContext.get().createDeviceProtectedStorageContext() : GlobalContext.get())
                .getFilesDir()).getPath() + File.separator + "libVdr.so";
    }
}
