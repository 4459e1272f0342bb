/*
 * Drives end-to-end Robolectric tests. The lazy url starts the backend; signIn makes the sign-in
 * calls over OkHttp and writes the results into the app's preference helper. waitUntil pumps the
 * main looper until a condition holds, and shownTexts collects visible text for assertions.
 */
package apptest

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyrizo.a101.app.A101App
import com.cyrizo.a101.app.utils.AppLocale
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the app against the stand-in backend: the backend starts once and the setting
 * "backend.url" points the app's two services at it before the application is created
 * (call [useBackend] from a @BeforeClass method).
 */
object AppHarness {
    /**
     * lazy starts the backend only on first use and once per process, so test classes share one
     * server; the trailing slash lets paths be appended directly.
     */
    private val url: String by lazy { "http://127.0.0.1:${backend.Backend.start(0)}/" }

    fun useBackend() {
        System.setProperty("backend.url", url)
    }

    /**
     * Signs [phone] in as the code screen does (SMS code from the backend's log, tokens, account)
     * and stores the session in the app's preferences, so a test can open a signed-in screen.
     */
    fun signIn(phone: String = "5321112233") {
        val auth = url + "auth/api/"
        post(auth + "account/register-sms", JsonObject().apply { addProperty("phoneNumber", phone) })
        // Takes the last log line for this phone and its word after the last space, so a line
        // ending in " 4821" gives the code 4821.
        val code = backend.Backend.LOG.last { it.startsWith("SMS to $phone") }.substringAfterLast(' ')
        val tokens = post(auth + "account/confirm-sms-token",
            JsonObject().apply { addProperty("phoneNumber", phone); addProperty("smsCode", code) })
        val prefs = (RuntimeEnvironment.getApplication() as A101App).preferenceHelper
        prefs.setAccessToken(tokens["accessToken"].asString)
        prefs.setRefreshToken(tokens["refreshToken"].asString)
        prefs.setRole(tokens["role"].asString)
        prefs.setShowOnBoarding(true)
        prefs.setCurrentUserLoggedInMode(AppLocale.LoggedInMode.LOGGED_IN_MODE_SERVER)
        // The account request sends the access token just stored, read back from the preferences.
        val account = call(Request.Builder().url(auth + "account").header("Authorization", prefs.getAccessToken()))
        prefs.setCdhCode(account["cdhCode"].asInt)
        // The code screen keeps the account's name too (a new number's account has none yet).
        fun text(field: String) = account[field]?.takeIf { it.isJsonPrimitive }?.asString
        prefs.setUserNameSurname(text("name"), text("surname"))
    }

    private fun post(url: String, body: JsonObject): JsonObject =
        call(Request.Builder().url(url).post(body.toString().toRequestBody("application/json".toMediaType())))

    /**
     * Each call builds a new OkHttpClient and runs synchronously. use closes the response, and a
     * reply without a payload object throws.
     */
    private fun call(request: Request.Builder): JsonObject =
        OkHttpClient().newCall(request.build()).execute().use {
            JsonParser.parseString(it.body!!.string()).asJsonObject["payload"].asJsonObject
        }

    /**
     * Runs the main looper, its clock moving with real time, until [done] holds; background calls
     * to the backend finish meanwhile.
     */
    fun waitUntil(timeoutMs: Long = 15000, done: () -> Boolean) {
        // done is checked before the timeout, so a condition met on the last pass still succeeds;
        // check throws IllegalStateException with the message timed out.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Moving the looper's clock by 20 ms runs the tasks that came due; the real sleep that
            // follows gives background threads time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** The texts the screen shows, in layout order. */
    fun shownTexts(activity: Activity): List<String> = shownTexts(activity.window.decorView)

    /** The texts shown under [root] (a screen's or a dialog's window), in layout order. */
    fun shownTexts(root: View): List<String> {
        val texts = ArrayList<String>()
        fun walk(view: View) {
            // An invisible or gone view hides its whole subtree.
            if (view.visibility != View.VISIBLE) return
            // Buttons and other TextView subclasses count too; blank texts are skipped.
            if (view is TextView && !view.text.isNullOrBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return texts
    }
}
