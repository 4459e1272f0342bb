/*
 * A suspend lambda object that clears the view model's refreshing flag after a one-second delay.
 * If the scope is cancelled first, the flag stays set.
 */
package app.home

import com.cyrizo.a101.app.ui.home.fragments.main.MainViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Ends a pull to refresh once the reloads have had their time, so the next pull can refresh. */
class RefreshCoroutine(private val model: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000L)
        model.isRefreshing = false
    }
}
