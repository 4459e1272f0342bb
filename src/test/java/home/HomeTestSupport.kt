/*
 * Reads everything through the current Robolectric application and the backend's log, so it keeps
 * no state between tests. Dialog lookup goes through ShadowDialog's record of shown dialogs and
 * matches the data binding on each dialog's content view.
 */
package home

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import apptest.AppHarness
import com.cyrizo.a101.app.A101App
import com.cyrizo.a101.app.ui.home.HomeActivity
import com.cyrizo.a101.app.utils.AppLocale
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Opens the home screen as the start and code screens do, and reads what it asked the backend. */
object HomeTestSupport {
    /**
     * A getter, not a stored value, because each test gets a new application instance.
     */
    val prefs get() = (RuntimeEnvironment.getApplication() as A101App).preferenceHelper

    fun asGuest() {
        // Marks onboarding as seen and the user as logged out, the state in which a guest reaches
        // home.
        prefs.setShowOnBoarding(true)
        prefs.setCurrentUserLoggedInMode(AppLocale.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT)
    }

    fun openHome(): HomeActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
    }

    /** Scrolls [scroll] down half a screen at a time, as a user flicks, until its end. */
    fun scrollToEnd(scroll: View) {
        while (scroll.canScrollVertically(1)) {
            // Moves half the view's height per step, so a 1000 px view moves 500 px at a time. The
            // view must be laid out with some height for the loop to advance.
            scroll.scrollBy(0, scroll.height / 2)
            // Running the main looper after each step lets scroll listeners act before the next
            // check.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Only log lines with an arrow count, the lines of answered requests, so other lines such as
     * issued codes never match.
     */
    fun requested(part: String) = backend.Backend.LOG.any { it.contains(part) && it.contains("->") }

    /** A showing dialog whose content is bound by [T], if any. */
    inline fun <reified T : ViewDataBinding> shownDialog(): Pair<Dialog, T>? =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { dialog ->
            val content = dialog.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
            (content?.let { DataBindingUtil.getBinding<ViewDataBinding>(it) } as? T)?.let { dialog to it }
        }

    inline fun <reified T : ViewDataBinding> waitForDialog(): Pair<Dialog, T> {
        var found: Pair<Dialog, T>? = null
        AppHarness.waitUntil { found = shownDialog<T>(); found != null }
        return found!!
    }
}
