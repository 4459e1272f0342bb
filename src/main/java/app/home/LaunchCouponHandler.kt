package app.home

import device.DeviceInfo
import kotlinx.coroutines.launch

class LaunchCouponHandler(private val fragment: HomeFragment) : Function1<String?, Unit> {
    override fun invoke(it: String?) {
        val model = fragment.mainViewModel
        // A null value launches nothing; the load runs in the view model scope.
        if (it != null) {
            DeviceInfo.viewModelScope(model).launch {
                ProductDetailLoader(model, it)
            }
        }
    }
}
