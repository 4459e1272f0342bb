/*
 * Shared helpers the profile tests use to drive the app under Robolectric and to read the backend
 * directly. Dialog lookups start from Robolectric's latest shown dialog, and the button tap
 * searches that dialog's view tree depth-first. The two HTTP helpers send the access token the app
 * stored at sign-in, so signedIn must run before them, and they return only the response's payload
 * object. Taps first advance the main looper clock, so the app's one-second tap guard does not
 * drop them.
 */
package profile

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import app.ui.profile.ProfileFragment
import apptest.AppHarness
import com.a101.plus.R
import com.cyrizo.a101.app.A101App
import com.cyrizo.a101.app.ui.home.HomeActivity
import com.cyrizo.a101.app.ui.common.components.button.A101Button
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Small helpers of the profile tests: the open dialog, its button, and the backend as the signed-in user. */
object ProfileTestKit {
    /**
     * Null when no dialog was ever shown or the latest one has been dismissed; an earlier dialog
     * that is still showing is not considered.
     */
    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /**
     * Gives an empty list, not null, when no dialog is showing.
     */
    fun dialogTexts(): List<String> = dialog()?.window?.decorView?.let { AppHarness.shownTexts(it) }.orEmpty()

    /** Home opened as the start and code screens open it, on its profile tab. */
    fun openProfileTab(): Pair<HomeActivity, ProfileFragment> {
        val home = Robolectric.buildActivity(HomeActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)).setup().get()
        home.dataBinding.bottomNavigation.selectItem(R.id.profileFragment, true, true)
        // single() fails the test if the profile tab holds no ProfileFragment or more than one.
        return home to home.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
    }

    /** Taps [view] as a user would, a while after the screen opened (the app drops taps within a second of the last). */
    fun tap(view: View) {
        // 1100 ms of virtual time on the main looper puts the click just past the one-second
        // window.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100))
        view.performClick()
    }

    fun clickDialogButton() {
        // Depth-first, children in layout order: the first button component found wins, so a
        // dialog with two of them yields the earlier one.
        fun find(v: View): A101Button? =
            if (v is A101Button) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Each !! fails the test at once when no dialog is showing or the dialog has no such
        // button.
        tap(find(dialog()!!.window!!.decorView)!!)
    }

    /** Calls the auth service with the stored session, as the app does; returns the payload. */
    fun auth(method: String, path: String, body: JsonObject? = null): JsonObject? {
        // The backend.url property must end with a slash, because the service prefix and the path
        // are appended without one.
        val base = System.getProperty("backend.url") + "auth/api/"
        // The stored value is sent as the whole Authorization header, with no scheme added here.
        val token = (RuntimeEnvironment.getApplication() as A101App).preferenceHelper.getAccessToken()
        val request = Request.Builder().url(base + path).header("Authorization", token)
            .method(method, body?.toString()?.toRequestBody("application/json".toMediaType())).build()
        return OkHttpClient().newCall(request).execute().use {
            // Returns null when the response has no payload field or the payload is not an object,
            // such as an array or JSON null.
            JsonParser.parseString(it.body!!.string()).asJsonObject["payload"]?.takeIf { p -> p.isJsonObject }?.asJsonObject
        }
    }

    /** One page of the campaign service as the signed-in user sees it. */
    fun campaign(path: String): JsonObject? {
        val app = RuntimeEnvironment.getApplication() as A101App
        val request = Request.Builder().url(System.getProperty("backend.url") + "campaign/api/" + path)
            .header("Authorization", app.preferenceHelper.getAccessToken()).build()
        return OkHttpClient().newCall(request).execute().use {
            // Unlike auth, a payload that is present but not an object throws here instead of
            // giving null.
            JsonParser.parseString(it.body!!.string()).asJsonObject["payload"]?.asJsonObject
        }
    }

    /**
     * Read from the app's stored preferences, so it reflects the most recent sign-in.
     */
    fun cdhCode() = (RuntimeEnvironment.getApplication() as A101App).preferenceHelper.getCdhCode()

    /** The backend lives for the whole test run: tests that change an account sign in with a number of their own. */
    fun signedIn(phone: String = "5321112233") = AppHarness.signIn(phone)
}
