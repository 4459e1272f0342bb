/*
 * Declares an open class with no members that subclasses can extend.
 */
package app.startup

open class StartupMarker
