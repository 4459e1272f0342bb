/*
 * Picks one of two socket adapters by platform version: bs.a_2 when the SDK level is 34 or higher
 * or unknown, otherwise b_2. The level is read once by reflection, so a missing Build class yields
 * null instead of an error.
 */
package platform

import `as`.b_2
import `as`.c_2

open class AndroidSocketAdapterFactory : vr.a_2() {

    override fun b(): c_2 {
        val sdkInt = SdkVersionHolder.sdkInt
        return if (sdkInt == null || sdkInt >= 34) {
            bs.a_2()
        } else {
            b_2()
        }
    }

    object SdkVersionHolder {
        @JvmField
        val sdkInt: Int?

        init {
            // SDK_INT read via reflection; null when unavailable or not positive
            val reflected = try {
                Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
            } catch (e: Throwable) {
                null
            }
            sdkInt = if (reflected != null && reflected > 0) reflected else null
        }
    }
}
