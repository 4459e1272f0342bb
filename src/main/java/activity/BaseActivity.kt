/*
 * Base screen that inflates a data-bound layout, wires the view model's dispatch, error-dialog and
 * logout streams, and reacts to network changes. onCreate sets the content view, runs the
 * setupBinding hook, then subscribes the LiveData observers with this activity as lifecycle owner.
 * Network loss and return toggle the shared A101App.initialized flag, which also decides whether
 * error dialogs appear. logoutUser tells the available SDKs to log out or clear, then after a
 * delay wipes the stored session and restarts at OtpRegisterActivity as a new task.
 */
package activity

import analytics.FirebaseAnalyticsHelper
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import api.DelegatingHandler
import api.TimeoutHandler
import app.callback.MobileEngageApi
import app.dialog.UiHelper
import app.ui.NetworkLiveData
import app.ui.ServiceHolder
import callbacks.CallbackForwarder
import com.cyrizo.a101.app.A101App
import com.cyrizo.a101.app.data.preference.PreferenceHelperImp
import com.cyrizo.a101.app.ui.register.activity.OtpRegisterActivity
import com.cyrizo.a101.app.utils.AppLocale
import di.AppComponent
import dispatch.DispatchCallback
import product.SdkProduct
import checker.SdkTypeChecker
import javax.inject.Inject
import java.lang.reflect.Proxy
import loading.LoadingDialog
import navigation.Navigator
import predict.PredictRestrictedApi
import providers.SdkProviders
import app.dialog.ViewUtils
import base.BaseViewModel

/**
 * layoutID is passed to DataBindingUtil.setContentView in onCreate; viewModel is read there too,
 * so a subclass must have it ready by then.
 */
abstract class BaseActivity<T : ViewDataBinding>(private val layoutID: Int) : AppCompatActivity() {
    abstract val viewModel: BaseViewModel
    /**
     * Set in onCreate; reading it, or any alias below, earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataBinding: T
    var loadingDialog: LoadingDialog? = null

    // Named as the graph (ActivityCImpl) sets them.
    @Inject
    lateinit var activityHelper: FirebaseAnalyticsHelper

    /**
     * All the preference aliases below resolve to this injected field, so they work only after
     * injection.
     */
    @Inject
    lateinit var preferenceHelper: PreferenceHelperImp

    // Other names under which subclasses and helpers reach the members above.
    @get:JvmName("bindingOf")
    val binding: T get() = dataBinding
    /**
     * The getter above is renamed to bindingOf so it does not clash on the JVM with this
     * getBinding method.
     */
    fun getBinding(): T = dataBinding
    /**
     * Every analytics alias goes through firebaseAnalyticsHelper to the injected activityHelper.
     */
    val analytics: FirebaseAnalyticsHelper get() = firebaseAnalyticsHelper
    val analyticsHelper: FirebaseAnalyticsHelper get() = firebaseAnalyticsHelper
    fun analytics(): FirebaseAnalyticsHelper = firebaseAnalyticsHelper
    val analyticsTracker: FirebaseAnalyticsHelper get() = firebaseAnalyticsHelper
    val screenTracker: FirebaseAnalyticsHelper get() = firebaseAnalyticsHelper
    val tracker: FirebaseAnalyticsHelper get() = firebaseAnalyticsHelper
    fun tracker(): FirebaseAnalyticsHelper = firebaseAnalyticsHelper
    val firebaseAnalyticsHelper: FirebaseAnalyticsHelper get() = activityHelper
    val preferenceHelperImp: PreferenceHelperImp get() = preferenceHelper
    fun getUserSession(): PreferenceHelperImp = preferenceHelperImp

    override fun onBackPressed() {
        // With fragments on the back stack, the default handling pops one; otherwise the keyboard
        // is hidden and the activity closes.
        if (supportFragmentManager.backStackEntryCount > 0)
            super.onBackPressed()
        else {
            ViewUtils.hideKeyboard(this)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lifecycle owner lets LiveData expressions in the layout update while this activity
        // is active.
        dataBinding = DataBindingUtil.setContentView(this, layoutID)
        dataBinding.lifecycleOwner = this
        UiHelper.hideSystemUi(this)

        // Runs after dataBinding exists, so overrides can use it before the observers below start.
        setupBinding()

        viewModel.dispatchEvent.observe(this, DispatchCallback(this))
        viewModel.dialogEvent.observe(
            this,
            CallbackForwarder(
                { event: Pair<Any?, Boolean> ->
                    cancelDialog()
                    // Error dialogs are suppressed only when the flag is set and loginAlertShown
                    // is also true.
                    if (!A101App.initialized || !loginAlertShown) {
                        // event.first is handed to the dialog; event.second decides whether
                        // dismissing it also performs back navigation.
                        UiHelper.showErrorDialog(this, event.first) {
                            if (event.second) {
                                onBackPressed()
                            }
                        }
                    }
                },
                4
            )
        )
        viewModel.logoutEvent.observe(this, CallbackForwarder({ logoutUser() }, 3))
        NetworkLiveData(this).observe(this, CallbackForwarder({ isNetworkAvailable: Boolean ->
            if (isNetworkAvailable) {
                if (A101App.initialized) { // internet gidip geldiğinde yeniden kullanıcı verilerini yükletiyoruz
                    // Clearing the flag before posting to loginStateEvent means a later loss will
                    // send EmptyEvent again.
                    A101App.initialized = false
                    viewModel.loginStateEvent.value = true
                }
            } else {
                // EmptyEvent goes out only on the first loss after a reset, so repeated losses
                // send it once.
                if (!A101App.initialized) {
                    ServiceHolder.instance().send(A101App.EmptyEvent())
                }
                A101App.initialized = true
            }
        }, 2))
    }

    open fun setupBinding() {
        dataBinding.lifecycleOwner = this
    }

    fun cancelDialog() {
        loadingDialog?.cancel()
    }

    companion object {
        /**
         * Shared by every activity because it lives in the companion object.
         */
        @JvmStatic
        var loginAlertShown = false
    }

    fun logoutUser() {
        // Runs unless only PREDICT is available; for example, with neither product available the
        // logout call still goes out.
        if (SdkTypeChecker.isAvailable(SdkProduct.MOBILE_ENGAGE) ||
            !SdkTypeChecker.isAvailable(SdkProduct.MOBILE_ENGAGE) && !SdkTypeChecker.isAvailable(
                SdkProduct.PREDICT
            )
        ) {
            val mobileEngageApi = SdkProviders.mobileEngageApi()
            val handlerHolder = AppComponent.instance().concurrentHandlerHolder()
            // the API is proxied through both invocation handlers before it is called
            val delegatingApi = Proxy.newProxyInstance(
                mobileEngageApi.javaClass.classLoader,
                mobileEngageApi.javaClass.interfaces,
                DelegatingHandler(mobileEngageApi)
            ) as MobileEngageApi
            // This proxy wraps the first, so each call passes through TimeoutHandler, with the
            // handler holder and 5L, before DelegatingHandler.
            val timeoutApi = Proxy.newProxyInstance(
                delegatingApi.javaClass.classLoader,
                delegatingApi.javaClass.interfaces,
                TimeoutHandler(delegatingApi, handlerHolder, 5L)
            ) as MobileEngageApi
            timeoutApi.logout(null)
        }
        if (SdkTypeChecker.isAvailable(SdkProduct.PREDICT)) {
            val predictApi = SdkProviders.predictApi()
            val handlerHolder = AppComponent.instance().concurrentHandlerHolder()
            val delegatingApi = Proxy.newProxyInstance(
                predictApi.javaClass.classLoader,
                predictApi.javaClass.interfaces,
                DelegatingHandler(predictApi)
            ) as PredictRestrictedApi
            val timeoutApi = Proxy.newProxyInstance(
                delegatingApi.javaClass.classLoader,
                delegatingApi.javaClass.interfaces,
                TimeoutHandler(delegatingApi, handlerHolder, 5L)
            ) as PredictRestrictedApi
            timeoutApi.clear()
        }
        // Sent before the delayed session wipe, so listeners hear it while the user data is still
        // stored.
        ServiceHolder.instance().send(A101App.BackgroundEvent())
        // Session fields are cleared only after the 250 delay; navigation with clear task then
        // removes this activity and the rest of the stack.
        UiHelper.runDelayed(this, 250) {
            preferenceHelperImp.setCurrentUserLoggedInMode(AppLocale.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT)
            preferenceHelperImp.setAccessToken(null)
            preferenceHelperImp.setCustomerId(null)
            preferenceHelperImp.setCdhCode(-1)
            preferenceHelperImp.setRefreshToken(null)
            preferenceHelperImp.setRole(null)
            preferenceHelperImp.setUserNameSurname(null, null)
            preferenceHelperImp.setProfileImageUrl(null)
            preferenceHelperImp.setCustomerBalance(null)
            Navigator.NavigatorBuilder(this, OtpRegisterActivity::class.java)
                .setClearTask(true)
                .build().navigate()
        }
    }

    fun showDialog() {
        cancelDialog()
        // One LoadingDialog is made per activity and reused for later calls.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog?.show()
    }
}
