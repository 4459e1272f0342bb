/*
 * Builds one content URI per package, encoding the package name so characters such as slashes
 * cannot add path segments.
 */
package app.measurement;

import android.net.Uri;

public final class FlagUris {
    /** The content URI under which the flags of a package are published. */
    public static Uri contentUri(String packageName) {
        return Uri.parse("content://com.google.android.gms.phenotype/" + Uri.encode(packageName));
    }
}
