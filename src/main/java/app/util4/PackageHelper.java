/*
 * Wraps PackageManager lookups on a held Context and decides whether the current Binder caller is
 * an instant app. Callers from its own uid go to the cached AppUtils.isInstantApp2; other callers
 * are checked by package name, which needs Android O or later.
 */
package app.util4;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import com.google.android.gms.common.util.PlatformVersion;

public class PackageHelper {

    public final Context context;

    public ApplicationInfo getAppInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
       return context.getPackageManager().getApplicationInfo(packageName, flags);
    }



    public PackageInfo getPackageInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }
    public boolean isCallerInstantApp() {
        // Outside an incoming IPC call this is the process's own uid.
        int callingUid = Binder.getCallingUid();

        if (callingUid == android.os.Process.myUid()) {
            return AppUtils.isInstantApp2(context);
        } else if (PlatformVersion.isAtLeastO()) {
            // Null when no package is known for the uid, which falls through to false.
            String pkg = context.getPackageManager().getNameForUid(callingUid);

            if (pkg != null) {
                return context.getPackageManager().isInstantApp(pkg);
            }
        }

        // Reached as well for other uids before Android O.
        return false;
    }

    public PackageHelper(Context context) {
        this.context = context;
    }

}
