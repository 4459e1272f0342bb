package com.google.android.gms.internal.gtm

import android.util.Log

/** Stand-in for the Tag Manager library's internal logger: zzb warns with a message and a value. */
object zzfa {
    @JvmStatic
    fun zzb(message: String, value: Any?) {
        Log.w("GoogleTagManager", "$message: $value")
    }
}
