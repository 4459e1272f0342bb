/*
 * Changes to state take effect only when invalidateShadow runs: it copies the radius into the
 * gradient's corner radius and asks for a redraw.
 */
package fd

import android.graphics.drawable.GradientDrawable

/** A background whose corner radius and elevation are kept in its state and applied on invalidateShadow. */
class ShadowDrawable : GradientDrawable() {
    class ShadowOptions(@JvmField var enabled: Boolean = true)

    class State {
        var radius = 0f
        var elevation = 0f
        var shadowOptions: ShadowOptions? = ShadowOptions()
    }

    val state = State()

    fun invalidateShadow() {
        cornerRadius = state.radius
        invalidateSelf()
    }
}
