// Stand-in for Huawei Mobile Services' availability check (not served): answers from a setting, HMS absent by default.
package com.huawei.hms.api

import android.content.Context

class HuaweiApiAvailability private constructor() {
    /** 0 (success) when HMS is set as present, else 1 (missing), as Google's ConnectionResult codes. */
    fun isHuaweiMobileServicesAvailable(context: Context): Int = if (available) 0 else 1

    companion object {
        /** Set by a test, or with -Dhms.available=true on the start command. */
        @JvmStatic
        var available = System.getProperty("hms.available").toBoolean()

        private val instance = HuaweiApiAvailability()

        @JvmStatic
        fun getInstance(): HuaweiApiAvailability = instance
    }
}
