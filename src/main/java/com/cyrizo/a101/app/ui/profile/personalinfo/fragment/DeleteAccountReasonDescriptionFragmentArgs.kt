/*
 * Reads the reason-description screen's single argument, a nullable RemoveAccountOptions, out of a
 * navigation Bundle and wraps it in an immutable data class.
 */
package com.cyrizo.a101.app.ui.profile.personalinfo.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyrizo.a101.app.ui.profile.personalinfo.model.RemoveAccountOptions
import java.io.Serializable

/** Safe Args arguments of reasonDescriptionFragment (xml/delete_account_nav_graph). */
public data class DeleteAccountReasonDescriptionFragmentArgs(
    public val option: RemoveAccountOptions?
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): DeleteAccountReasonDescriptionFragmentArgs {
            // The class loader is set before any read so that a Parcelable value stored in the
            // bundle can be unmarshalled into the app's own class.
            bundle.setClassLoader(DeleteAccountReasonDescriptionFragmentArgs::class.java.classLoader)
            val option: RemoveAccountOptions?
            if (bundle.containsKey("option")) {
                // Having the key is enough: a stored null passes the cast and gives a null option,
                // while a value of some other type fails the cast with ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(RemoveAccountOptions::class.java) ||
                    Serializable::class.java.isAssignableFrom(RemoveAccountOptions::class.java)) {
                    @Suppress("DEPRECATION")
                    option = bundle.get("option") as RemoveAccountOptions?
                } else {
                    throw UnsupportedOperationException(RemoveAccountOptions::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Unlike a null value, an absent key is an error, because the argument declares no
                // default.
                throw IllegalArgumentException("Required argument \"option\" is missing and does not have an android:defaultValue")
            }
            return DeleteAccountReasonDescriptionFragmentArgs(option)
        }
    }
}
