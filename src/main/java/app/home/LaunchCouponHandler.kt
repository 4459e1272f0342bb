/*
 * For a non-null string, loads product detail inside the main view model's scope, so the work is
 * cancelled when that view model is cleared. A null string is ignored.
 */
package app.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LaunchCouponHandler(private val fragment: HomeFragment) : Function1<String?, Unit> {
    override fun invoke(it: String?) {
        val model = fragment.mainViewModel
        if (it != null) {
            model.viewModelScope.launch {
                ProductDetailLoader(model, it)()
            }
        }
    }
}
