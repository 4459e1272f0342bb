/*
 * Holds four animation resource ids, for starting a screen and for closing it.
 */
package navigation

/** The animations of a screen change: when a screen starts another one, and when it closes. */
open class Transition(
    val startEnterAnim: Int,
    val startExitAnim: Int,
    val closeEnterAnim: Int,
    val closeExitAnim: Int,
) {
    /**
     * Default uses the platform fade in and fade out for all four.
     */
    class Default : Transition(
        android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out,
    )
}
