/*
 * The formula cos((x+1)π)/2+0.5 gives 0 at 0, 0.5 at 0.5 and 1 at 1, and is flattest at both ends.
 */
package interpolation

import android.view.animation.Interpolator
import kotlin.math.PI
import kotlin.math.cos

/** Starts and ends the page turn slowly, fastest in the middle. */
class InterpolatorImpl : Interpolator {
    override fun getInterpolation(input: Float): Float = (cos((input + 1) * PI) / 2.0 + 0.5).toFloat()
}
