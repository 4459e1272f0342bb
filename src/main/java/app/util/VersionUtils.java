/*
 * Reads an installed package's version name through the package manager of the global context. It
 * returns an empty string when there is no context, and also after logging when the lookup fails.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import logging.ReportLog;

import common.GlobalContext;

public class VersionUtils {

    public static String getVersionName(String packageName) {
        Context context = GlobalContext.get();
        if (context == null) {
            return "";
        }

        // Every failure, including Errors caught as Throwable, is logged and falls through to the
        // empty string.
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            ReportLog.debug("", "getVersion NameNotFoundException : " + e.getMessage());
        } catch (Exception e) {
            ReportLog.debug("", "getVersion: " + e.getMessage());
        } catch (Throwable throwable) {
            ReportLog.debug("", "throwable");
        }
        return "";
    }
}
