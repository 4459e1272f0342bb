/*
 * Sentinel object marking a lazy value that has not been computed yet.
 */
package core

internal object Uninitialized
