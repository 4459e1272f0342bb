/*
 * Finishes the hosting activity; a fragment with no activity ignores the tap.
 */
package app.story.click

import android.view.View
import androidx.fragment.app.Fragment

/** The close button of a story page: closes the story viewer. */
class CloseClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.activity?.finish()
    }
}
