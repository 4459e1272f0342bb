/*
 * Empty interface with a covariant type parameter and no members.
 */
package core

internal interface Marker<out R>
