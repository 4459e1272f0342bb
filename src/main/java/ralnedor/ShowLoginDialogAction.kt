/*
 * Always calls showDialog on the fragment, then shows the pair's message in an error dialog unless
 * the app is initialized and a login alert was already shown; OK goes back only when the flag is
 * true.
 */
package ralnedor

import androidx.databinding.ViewDataBinding
import app.dialog.UiHelper
import activity.BaseActivity
import com.cyrizo.a101.app.A101App

class ShowLoginDialogAction(val binding: BindingFragment<ViewDataBinding>) : (Pair<String?, Boolean>) -> Unit {
    override fun invoke(result: Pair<String?, Boolean>) {
        binding.showDialog()
        if (!A101App.initialized || !BaseActivity.loginAlertShown) {
            UiHelper.showErrorDialog(binding.requireActivity(),
                result.first,
                listenerOkey = BackPressCallback(result, binding)
            )
        }
    }
}
