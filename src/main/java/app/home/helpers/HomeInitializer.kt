package app.home.helpers

import androidx.lifecycle.viewModelScope
import com.cyrizo.a101.app.ui.home.HomeActivity
import kotlinx.coroutines.launch

/**
 * Launches a coroutine in the home view model's own scope.
 */
class HomeInitializer(@JvmField val activity: HomeActivity) : () -> Unit {

    /**
     * Each call launches a new coroutine; cancelling it is left to the view model's scope.
     */
    override fun invoke() {
        val viewModel = activity.viewModel
        viewModel.viewModelScope.launch {
            viewModel.saveConsentDefinitionsIfNeeded()
        }
    }
}
