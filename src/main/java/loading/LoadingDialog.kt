/*
 * A blocking progress dialog built in code, with a bare ProgressBar as its whole content.
 */
package loading

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar

/** The loading dialog of the base activity: a spinner over the screen that the user cannot dismiss. */
class LoadingDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
        // The transparent window background leaves only the spinner visible; window is nullable,
        // hence the safe call.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
