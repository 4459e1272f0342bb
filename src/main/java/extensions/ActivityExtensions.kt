package extensions

import android.app.Activity
import app.dialog.UiHelper
import screen.setupScreen as setupFullScreen

/** A full-page screen: transparent status bar with light icons. */
fun Activity.setupScreen() = setupFullScreen(this, 0, false)

/** Shows [message] (a FriendlyMessage or a Throwable) in the error sheet; [onDismiss] runs when it closes. */
fun Activity.showMessageDialog(message: Any?, cancelable: Boolean, onDismiss: () -> Unit) =
    UiHelper.showErrorDialog(this, message, cancelable, listenerOkey = onDismiss)
