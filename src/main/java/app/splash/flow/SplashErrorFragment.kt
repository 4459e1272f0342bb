/*
 * Error screen shown over the splash. Its button reports a retry to the host through
 * OnErrorClickListener, and Back finishes the activity instead of popping this fragment.
 */
package app.splash.flow

import ralnedor.BindingFragment as BaseBindingFragment
import android.content.Context
import androidx.activity.OnBackPressedCallback
import app.ui.binding.FragmentSplashErrorBinding
import com.a101.plus.R
import com.cyrizo.a101.app.ui.splash.OnErrorClickListener
import app.dialog.setOnClick as onClick
import base.BaseViewModel

class SplashErrorFragment :
    BaseBindingFragment<FragmentSplashErrorBinding>(layoutRes = R.layout.fragment_splash_error) {

    private lateinit var onErrorClickListener: OnErrorClickListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement OnErrorClickListener, or attaching throws
        // ClassCastException.
        onErrorClickListener = context as OnErrorClickListener
    }

    override fun getViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun setupViews() {
        super.setupViews()
        dataBinding.a101Button.onClick {
            onErrorClickListener.onTryAgainClick()
        }
        // The callback is bound to this fragment's lifecycle, so it stops intercepting Back once
        // the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            })
    }


}
