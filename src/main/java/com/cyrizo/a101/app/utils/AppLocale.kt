/*
 * Holds one Turkish locale under three names, plus two small enums that map states to the codes
 * that get stored.
 */
package com.cyrizo.a101.app.utils

import java.util.Locale

/** The app's locale for dates and the codes it stores for the session and the user's gender. */
object AppLocale {
    /**
     * TRLocale and parseLocale point to this same instance, so all three names always agree.
     */
    val locale: Locale = Locale("tr", "TR")
    val TRLocale: Locale = locale
    val parseLocale: Locale = locale

    /** How the user is logged in; the preferences keep its type (0, the default, is logged out). */
    enum class LoggedInMode(private val type: Int) {
        LOGGED_IN_MODE_LOGGED_OUT(0),
        LOGGED_IN_MODE_SERVER(1);

        fun getType() = type
    }

    /** The gender codes of the account's "gender" field. */
    enum class Gender(private val code: String) {
        MALE("Male"),
        FEMALE("Female");

        fun value() = code
    }
}
