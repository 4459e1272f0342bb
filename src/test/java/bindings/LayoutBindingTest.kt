/*
 * Builds one themed AppCompatActivity and inflates every layout id in the binder mapper's lookup
 * table. All failures are gathered into one assertion message, one per line, so a single run shows
 * every layout that fails.
 */
package bindings

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.cyrizo.a101.DataBinderMapperImpl
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Every layout (but the nav host's) the app's binding mapper names inflates through DataBindingUtil into its binding. */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {
    @Test
    fun everyMappedLayoutInflatesIntoItsBinding() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup, so later inflation can resolve the app's theme
        // attributes.
        controller.get().setTheme(com.a101.plus.R.style.AppTheme)
        val activity = controller.setup().get()
        val inflater = LayoutInflater.from(activity)
        val lookup = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP
        val failed = ArrayList<String>()
        for (i in 0 until lookup.size()) {
            val layout = lookup.keyAt(i)
            val name = activity.resources.getResourceEntryName(layout)
            // Its nav host creates the delete-account fragments, which need their own activity.
            if (name == "activity_delete_account") continue
            try {
                // A throwaway FrameLayout parent supplies layout params without attaching the
                // view.
                val binding: ViewDataBinding? = DataBindingUtil.inflate(inflater, layout, FrameLayout(activity), false)
                if (binding == null) failed.add("$name: no binding")
            } catch (e: Exception) {
                // Follows the cause chain to its last link and reports that exception.
                failed.add("$name: ${generateSequence(e as Throwable) { it.cause }.last()}")
            }
        }
        assertTrue(failed.joinToString("\n"), failed.isEmpty())
    }
}
