/*
 * Records a suppressed exception either through the base strategy or through
 * Throwable.addSuppressed. The choice depends on the Android SDK level, which AndroidSdk reads
 * once by reflection, so the same code also runs off Android.
 */
package app.errors

import strategy.BaseStrategy

open class SuppressAwareStrategy: BaseStrategy() {
    override fun recordSuppressed(
        throwable: Throwable,
        suppressed: Throwable
    ) {
       // A null level (not Android, or the lookup failed) goes to addSuppressed; only a known
       // level below 19 uses the base class.
       if (AndroidSdk.SDK_INT != null && AndroidSdk.SDK_INT < 19) { // 19= Build.VERSION_CODES.KITKAT
           super.recordSuppressed(throwable, suppressed)
       } else {
           throwable.addSuppressed(suppressed)
       }
    }
}

private object AndroidSdk {
    val SDK_INT: Int?

    init {
        val sdk: Int? = try {
            val versionClass = Class.forName("android.os.Build\$VERSION")
            val sdkIntField = versionClass.getField("SDK_INT")
            when (val sdkIntObject = sdkIntField.get(null)){
                is Int -> sdkIntObject
                else -> null
            }
        } catch (e: Throwable) {
           null
        }
        // Zero or negative readings count as unknown and become null.
        SDK_INT = when {
            sdk == null -> null
            sdk > 0 -> sdk
            else -> null
        }
    }
}
