/*
 * The four LiveData fields carry one-way events to the screen, and every helper writes exactly one
 * of them. The error helpers are aliases of showError, and showIdentityError hides the loading
 * dialog before it optionally raises logout.
 */
package base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Base of the screens' view models: holds the events that the base activity observes
 * (loading dialog, error dialog, logout, login state).
 */
open class BaseViewModel : ViewModel() {
    /** true shows the loading dialog, false hides it. */
    val dispatchEvent = MutableLiveData<Boolean>()

    /** The error to show (a FriendlyMessage or a Throwable) and whether closing it also goes back. */
    val dialogEvent = MutableLiveData<Pair<Any?, Boolean>>()

    /** Set when the server no longer accepts the session; the activity then logs the user out. */
    val logoutEvent = MutableLiveData<Boolean>()

    /** Set to true to load the user's data again, e.g. when the network comes back. */
    val loginStateEvent = MutableLiveData<Boolean>()

    open fun setLoading(isLoading: Boolean) {
        // This uses setValue, so this and the other writers must run on the main thread; LiveData
        // throws when setValue is called from a background thread.
        dispatchEvent.value = isLoading
    }

    fun showLoading(isLoading: Boolean) = setLoading(isLoading)

    fun showError(error: Any?, dismissible: Boolean = false) {
        // dismissible defaults to false, so showError(err) posts (err, false).
        dialogEvent.value = Pair(error, dismissible)
    }

    fun showFriendlyMessage(message: Any?, dismissible: Boolean = false) = showError(message, dismissible)

    fun showMessage(message: Any?, dismissible: Boolean = false) = showError(message, dismissible)

    fun handleError(error: Any?, dismissible: Boolean = false) = showError(error, dismissible)

    /** An identity error (HTTP 401) ends the session: the loading dialog closes and the user is logged out. */
    fun showIdentityError(logout: Boolean) {
        setLoading(false)
        // With logout false, only the loading dialog closes.
        if (logout) logoutEvent.value = true
    }
}
