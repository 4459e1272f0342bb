package apptest

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the app against the stand-in backend: the backend starts once and the setting
 * "backend.url" points the app's two services at it before the application is created
 * (call [useBackend] from a @BeforeClass method).
 */
object AppHarness {
    private val url: String by lazy { "http://127.0.0.1:${backend.Backend.start(0)}/" }

    fun useBackend() {
        System.setProperty("backend.url", url)
    }

    /**
 * Runs the main looper, its clock moving with real time, until [done] holds; background calls to
 * the backend finish meanwhile.
 */
    fun waitUntil(timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** The texts the screen shows, in layout order. */
    fun shownTexts(activity: Activity): List<String> {
        val texts = ArrayList<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && !view.text.isNullOrBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }
}
