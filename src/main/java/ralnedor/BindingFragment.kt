/*
 * Base fragment that owns a data binding and connects a view model's events to observers tied to
 * the view's lifecycle. onCreateView inflates the layout into dataBinding. onViewCreated then
 * attaches the observers before calling setupViews, so subclasses get a ready binding with live
 * observers. The many alias properties all return one of the two injected fields. onLoginResult
 * lets a loading event reach the host BaseActivity.
 */
package ralnedor

import activity.BaseActivity
import analytics.FirebaseAnalyticsHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import base.BaseViewModel
import callbacks.CallbackForwarder
import com.cyrizo.a101.app.data.preference.PreferenceHelperImp
import dispatch.DispatchCallback
import javax.inject.Inject

/**
 * Base of the data-bound fragments: inflates [layoutRes], and sends its view model's loading,
 * error and logout events to the host activity's loading dialog, an error dialog and the logout.
 */
abstract class BindingFragment<T : ViewDataBinding>(private val layoutRes: Int) : Fragment() {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataBinding: T

    @Inject
    lateinit var preferenceHelper: PreferenceHelperImp

    @Inject
    lateinit var analyticsHelper: FirebaseAnalyticsHelper

    // Other names under which subclasses and helpers reach the members above.
    @get:JvmName("bindingOf")
    val binding: T get() = dataBinding
    /**
     * This function and the binding property's default getter would share the JVM name getBinding,
     * which is why that getter is renamed bindingOf.
     */
    fun getBinding(): T = dataBinding
    fun binding(): T = dataBinding
    val analytics: FirebaseAnalyticsHelper get() = analyticsHelper
    val firebaseAnalyticsHelper: FirebaseAnalyticsHelper get() = analyticsHelper
    fun analyticsManager(): FirebaseAnalyticsHelper = analyticsHelper
    val screenManager: FirebaseAnalyticsHelper get() = analyticsHelper
    val screenTracker: FirebaseAnalyticsHelper get() = analyticsHelper
    val onScreenHost: FirebaseAnalyticsHelper get() = analyticsHelper
    val analyticsListener: FirebaseAnalyticsHelper get() = analyticsHelper
    val userSession: PreferenceHelperImp get() = preferenceHelper

    /**
     * Returning null skips all three event observers.
     */
    abstract fun getViewModel(): BaseViewModel?

    open fun setupViews() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dataBinding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        // The binding follows the view's lifecycle, so LiveData used in the layout stops updating
        // once the view is destroyed.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val self = this as BindingFragment<ViewDataBinding>
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // re-creating the view does not stack duplicates.
        getViewModel()?.let { viewModel ->
            viewModel.dispatchEvent.observe(viewLifecycleOwner, DispatchCallback(this))
            viewModel.dialogEvent.observe(viewLifecycleOwner, CallbackForwarder(ShowLoginDialogAction(self), 5))
            viewModel.logoutEvent.observe(viewLifecycleOwner, CallbackForwarder(BaseActivityCallback(self), 6))
        }
        // setupViews runs last, after the observers are in place.
        setupViews()
    }

    /** Closes the host's loading dialog (before an error dialog is shown). */
    fun showDialog() {
        (activity as? BaseActivity<*>)?.cancelDialog()
    }

    companion object {
        const val INITIAL_INDEX = 0

        /** A loading event: the host activity shows or hides its loading dialog. */
        @JvmStatic
        fun onLoginResult(fragment: BindingFragment<*>, isLoading: Boolean?) {
            // Returns quietly when the fragment is detached or its host is not a BaseActivity.
            val host = fragment.activity as? BaseActivity<*> ?: return
            // Only true shows the dialog; false and null both hide it.
            if (isLoading == true) host.showDialog() else host.cancelDialog()
        }
    }
}
