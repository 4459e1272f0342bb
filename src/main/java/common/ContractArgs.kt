/*
 * Reads the two arguments from a bundle. Both keys must be present, but either value may be null,
 * since getString returns null for a stored null.
 */
package common

import android.os.Bundle
import androidx.navigation.NavArgs

/** Safe Args arguments of showContractFragment (xml/delete_account_nav_graph). */
public data class ContractArgs(
    public val title: String?,
    public val description: String?
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ContractArgs {
            // The class loader is set so that the bundle can unparcel its contents with the app's
            // classes.
            bundle.setClassLoader(ContractArgs::class.java.classLoader)
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            if (!bundle.containsKey("description")) {
                throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
            }
            return ContractArgs(bundle.getString("title"), bundle.getString("description"))
        }
    }
}
