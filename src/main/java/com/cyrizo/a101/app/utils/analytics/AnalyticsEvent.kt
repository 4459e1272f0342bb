/*
 * Enumerates analytics events, each constant overriding abstract methods to supply its own id,
 * name and type.
 */
package com.cyrizo.a101.app.utils.analytics

enum class AnalyticsEvent {
    LOGIN {
        override fun eventId(): String = "click_login"
        override fun eventName(): String = "LOGIN"
        override fun eventType(): String = "LOGIN"
    };

    abstract fun eventId():String
    abstract fun eventName():String
    abstract fun eventType():String
}
