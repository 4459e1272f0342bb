package profile

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import apptest.AppHarness
import com.cyrizo.a101.app.A101App
import com.cyrizo.a101.app.ui.common.components.button.A101Button
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Small helpers of the profile tests: the open dialog, its button, and the backend as the signed-in user. */
object ProfileTestKit {
    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    fun dialogTexts(): List<String> {
        val texts = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is android.widget.TextView && !v.text.isNullOrBlank()) texts.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        dialog()?.window?.decorView?.let { walk(it) }
        return texts
    }

    /** Taps [view] as a user would, a while after the screen opened (the app drops taps within a second of the last). */
    fun tap(view: View) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100))
        view.performClick()
    }

    fun clickDialogButton() {
        fun find(v: View): A101Button? =
            if (v is A101Button) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        tap(find(dialog()!!.window!!.decorView)!!)
    }

    /** Calls the auth service with the stored session, as the app does; returns the payload. */
    fun auth(method: String, path: String, body: JsonObject? = null): JsonObject? {
        val base = System.getProperty("backend.url") + "auth/api/"
        val token = (RuntimeEnvironment.getApplication() as A101App).preferenceHelper.getAccessToken()
        val request = Request.Builder().url(base + path).header("Authorization", token)
            .method(method, body?.toString()?.toRequestBody("application/json".toMediaType())).build()
        return OkHttpClient().newCall(request).execute().use {
            JsonParser.parseString(it.body!!.string()).asJsonObject["payload"]?.takeIf { p -> p.isJsonObject }?.asJsonObject
        }
    }

    /** One page of the campaign service as the signed-in user sees it. */
    fun campaign(path: String): JsonObject? {
        val app = RuntimeEnvironment.getApplication() as A101App
        val request = Request.Builder().url(System.getProperty("backend.url") + "campaign/api/" + path)
            .header("Authorization", app.preferenceHelper.getAccessToken()).build()
        return OkHttpClient().newCall(request).execute().use {
            JsonParser.parseString(it.body!!.string()).asJsonObject["payload"]?.asJsonObject
        }
    }

    fun cdhCode() = (RuntimeEnvironment.getApplication() as A101App).preferenceHelper.getCdhCode()

    /** The backend lives for the whole test run: tests that change an account sign in with a number of their own. */
    fun signedIn(phone: String = "5321112233") = AppHarness.signIn(phone)
}
