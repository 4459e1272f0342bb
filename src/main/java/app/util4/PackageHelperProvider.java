/*
 * Lazily creates one PackageHelper, shared through the static instance and built under that
 * instance's lock, so concurrent first calls still get the same helper.
 */
package app.util4;

import android.content.Context;

public class PackageHelperProvider {
    public static PackageHelperProvider instance = new PackageHelperProvider();

    public PackageHelper helper = null;

    public static PackageHelper getHelper(Context context) {
        PackageHelperProvider provider = instance;
        synchronized (provider) {
            if (provider.helper == null) {
                // Prefers the application context and falls back to the given one when it is null;
                // later calls ignore their context.
                Context appContext = context.getApplicationContext() != null? context.getApplicationContext() : context;
                provider.helper = new PackageHelper(appContext);
            }
            return provider.helper;
        }
    }
}
