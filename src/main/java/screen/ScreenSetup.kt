/*
 * Sets the status bar colour of an activity's window and the tone of its icons.
 */
package screen

import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat

/** Gives a full-page screen its status bar colour, with dark icons when [lightStatusBar] is set. */
fun setupScreen(activity: Activity, statusBarColor: Int, lightStatusBar: Boolean) {
    activity.window.statusBarColor = statusBarColor
    // true asks for dark icons that suit a light colour; false asks for light icons.
    WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = lightStatusBar
}
