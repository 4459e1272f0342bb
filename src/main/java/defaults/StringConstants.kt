/*
 * Holds one nullable string in a mutable static field for Java callers.
 */
package defaults

object StringConstants {
    @JvmField
    var sharedValue: String? = null
}
