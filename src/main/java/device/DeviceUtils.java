/*
 * Reports whether airplane mode is on by reading the global setting, where an absent value
 * defaults to 0 and so reads as off.
 */
package device;

import android.annotation.TargetApi;
import android.provider.Settings;

import common.GlobalContext;

public class DeviceUtils {

    @TargetApi(17)
    public static boolean isAirplaneModeOn() {
        return Settings.Global.getInt(GlobalContext.get().getApplicationContext().getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }
}
