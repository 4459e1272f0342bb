/*
 * Turns the PIN view's line red when the observed flag is true. False or null leaves the line
 * color as it is.
 */
package yn

import com.a101.plus.R
import com.cyrizo.a101.app.ui.register.activity.VerifyNumberActivity
import kotlin.jvm.internal.Lambda
import app.dialog.colorCompat

class LineColorErrorLambda(private val activity: VerifyNumberActivity) : Lambda<Unit>(1), Function1<Boolean?, Unit>
{
    override fun invoke(p1: Boolean?) {
        if (p1 == true) binding.pinView.setLineColor(activity.colorCompat(R.color.red))
    }

    private val binding get() =
        activity.dataBinding
}
