/*
 * Handler that closes the recipe category screen when it receives message code 0, on the looper of
 * the constructing thread.
 */
package app.recipe.injection

import android.os.Handler
import android.os.Message
import com.cyrizo.a101.app.ui.recipe.activity.RecipeCategoryActivity

class RecipeCategoryFinishHandler(private val activity: RecipeCategoryActivity) : Handler() {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            // Any other code is ignored.
            0 -> activity.finish()
        }
    }
}
