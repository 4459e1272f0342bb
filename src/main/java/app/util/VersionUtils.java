package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import log.GlobalContext;

import md.q_2;

public class VersionUtils {

    public static String getVersionName(String packageName) {
        Context context = q_2.a;
        if (context == null) {
            return "";
        }

        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            GlobalContext.debug("", "getVersion NameNotFoundException : " + e.getMessage());
        } catch (Exception e) {
            GlobalContext.debug("", "getVersion: " + e.getMessage());
        } catch (Throwable throwable) {
            GlobalContext.debug("", "throwable");
        }
        return "";
    }
}
