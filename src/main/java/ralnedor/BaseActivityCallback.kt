/*
 * Logs the user out through the hosting BaseActivity whenever invoked, ignoring the Boolean it
 * receives.
 */
package ralnedor

import androidx.databinding.ViewDataBinding
import activity.BaseActivity

class BaseActivityCallback(val binding: BindingFragment<ViewDataBinding>) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        (binding.activity as BaseActivity<*>).logoutUser()
    }
}
