/*
 * Makes each listed subclass a Hilt entry point without annotations of its own. The first time the
 * context becomes available, it builds the activity component through a lazily created
 * ActivityComponentManager and calls the injector method that matches the runtime subclass. View
 * models are then requested through a factory that Hilt wraps around the default one. Injection
 * has to finish before any injected field is read, which the listener registered in init ensures.
 */
package base

import activity.BaseActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.cyrizo.a101.app.ui.home.fragments.campaigns.activity.MepProductListActivity
import com.cyrizo.a101.app.ui.home.fragments.campaigns.activity.MepProductListActivity_GeneratedInjector
import com.cyrizo.a101.app.ui.home.fragments.campaigns.activity.VideoActivity
import com.cyrizo.a101.app.ui.home.fragments.campaigns.activity.VideoActivity_GeneratedInjector
import com.cyrizo.a101.app.ui.markets.activity.MarketActivity
import com.cyrizo.a101.app.ui.markets.activity.MarketActivity_GeneratedInjector
import com.cyrizo.a101.app.ui.profile.settings.activity.*
import com.cyrizo.a101.app.ui.register.activity.OtpRegisterActivity
import com.cyrizo.a101.app.ui.register.activity.OtpRegisterActivity_GeneratedInjector
import com.cyrizo.a101.app.ui.register.activity.RegisterCompleteActivity
import com.cyrizo.a101.app.ui.register.activity.RegisterCompleteActivity_GeneratedInjector
import com.cyrizo.a101.app.ui.register.activity.ShowContractActivity
import com.cyrizo.a101.app.ui.register.activity.ShowContractActivity_GeneratedInjector
import com.cyrizo.a101.app.ui.register.activity.VerifyNumberActivity
import com.cyrizo.a101.app.ui.register.activity.VerifyNumberActivity_GeneratedInjector
import com.cyrizo.a101.app.ui.profile.personalinfo.activity.PersonalInfoActivity
import com.cyrizo.a101.app.ui.profile.personalinfo.activity.PersonalInfoActivity_GeneratedInjector
import com.cyrizo.a101.app.ui.profile.personalinfo.activity.DeleteAccountActivity
import com.cyrizo.a101.app.ui.profile.personalinfo.activity.DeleteAccountActivity_GeneratedInjector
import com.cyrizo.a101.app.ui.profile.balance.BalanceActivity
import com.cyrizo.a101.app.ui.profile.balance.BalanceActivity_GeneratedInjector
import com.cyrizo.a101.app.ui.profile.transactions.activity.TransactionHistoryActivity
import com.cyrizo.a101.app.ui.profile.transactions.activity.TransactionHistoryActivity_GeneratedInjector
import com.cyrizo.a101.app.ui.profile.transactions.activity.ShoppingDetailActivity
import com.cyrizo.a101.app.ui.profile.transactions.activity.ShoppingDetailActivity_GeneratedInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base of the registration, contract and settings screens (also known to them as
 * BaseMarketActivity, BaseBindingScreen, BaseSettingsActivity the otp/yn BaseActivity, and the profile screens' BasePersonalActivity, BaseProfileActivity, BindingActivity and ToolbarBindingActivity): injects the screen once its context is available and creates its view
 * models through the Hilt component.
 */
abstract class BaseBindingActivity<T : ViewDataBinding>(layoutId: Int) : BaseActivity<T>(layoutId),
    GeneratedComponentManager<Any> {

    /**
     * Built on first use, because the manager needs this activity; after that it returns the same
     * component on every generatedComponent call.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }
    /**
     * Guards against a second injection if the listener runs again for this instance.
     */
    private var injected = false

    init {
        // Registered in init, so it exists before the context becomes available; ComponentActivity
        // runs these listeners at the start of its onCreate, before subclass code after
        // super.onCreate.
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                // Each cast below succeeds only if this component implements that screen's
                // injector interface; otherwise it throws ClassCastException.
                val component = generatedComponent()
                // Matched on the runtime class, and the first matching branch wins. A subclass not
                // listed falls through and gets no injection, so a new screen on this base needs
                // its own branch here.
                when (this) {
                    is MepProductListActivity -> (component as MepProductListActivity_GeneratedInjector).injectMepProductListActivity(this)
                    is VideoActivity -> (component as VideoActivity_GeneratedInjector).injectVideoActivity(this)
                    is OtpRegisterActivity -> (component as OtpRegisterActivity_GeneratedInjector).injectOtpRegisterActivity(this)
                    is VerifyNumberActivity -> (component as VerifyNumberActivity_GeneratedInjector).injectVerifyNumberActivity(this)
                    is RegisterCompleteActivity -> (component as RegisterCompleteActivity_GeneratedInjector).injectRegisterCompleteActivity(this)
                    is ShowContractActivity -> (component as ShowContractActivity_GeneratedInjector).injectShowContractActivity(this)
                    is LegalTextActivity -> (component as LegalTextActivity_GeneratedInjector).injectLegalTextActivity(this)
                    is CommunicationPreferencesActivity -> (component as CommunicationPreferencesActivity_GeneratedInjector).injectCommunicationPreferencesActivity(this)
                    is HelpAndSupportActivity -> (component as HelpAndSupportActivity_GeneratedInjector).injectHelpAndSupportActivity(this)
                    is OurStoryActivity -> (component as OurStoryActivity_GeneratedInjector).injectOurStoryActivity(this)
                    is RateUsActivity -> (component as RateUsActivity_GeneratedInjector).injectRateUsActivity(this)
                    is MarketActivity -> (component as MarketActivity_GeneratedInjector).injectMarketActivity(this)
                    is PersonalInfoActivity -> (component as PersonalInfoActivity_GeneratedInjector).injectPersonalInfoActivity(this)
                    is DeleteAccountActivity -> (component as DeleteAccountActivity_GeneratedInjector).injectDeleteAccountActivity(this)
                    is BalanceActivity -> (component as BalanceActivity_GeneratedInjector).injectBalanceActivity(this)
                    is TransactionHistoryActivity -> (component as TransactionHistoryActivity_GeneratedInjector).injectTransactionHistoryActivity(this)
                    is ShoppingDetailActivity -> (component as ShoppingDetailActivity_GeneratedInjector).injectShoppingDetailActivity(this)
                }
            }
        }
    }

    /**
     * Delegates to componentManager, which is built on the first call.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Hilt's factory creates the view models its component knows and hands any other class to the
     * default factory passed in here.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
