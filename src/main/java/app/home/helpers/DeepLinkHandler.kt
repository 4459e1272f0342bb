/*
 * Turns the single "deeplinkParams" extra of the intent into navigation on the home activity when
 * the handler is invoked as a no-argument function. Depending on the value, a branch selects a
 * bottom-navigation tab, starts another activity through Navigator, sets a value on the activity's
 * view model, or launches a view-model coroutine to load a detail. Most branches read a second
 * extra by its own key. Several branches check the user session and select the profile tab instead
 * when nobody is logged in. The handler holds no state beyond the intent and activity it was built
 * with.
 */
package app.home.helpers

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.a101.plus.R
import com.huawei.hms.maps.MapsInitializer
import com.cyrizo.a101.app.ui.home.HomeActivity
import com.cyrizo.a101.app.ui.markets.activity.MarketActivity
import com.cyrizo.a101.app.ui.profile.balance.BalanceActivity
import com.cyrizo.a101.app.ui.profile.settings.activity.CommunicationPreferencesActivity
import com.cyrizo.a101.app.ui.profile.settings.activity.HelpAndSupportActivity
import com.cyrizo.a101.app.ui.profile.settings.activity.OurStoryActivity
import com.cyrizo.a101.app.ui.profile.transactions.activity.TransactionHistoryActivity
import com.cyrizo.a101.app.ui.recipe.activity.RecipesActivity
import kotlinx.coroutines.launch
import navigation.Navigator
import navigation.withArguments
import androidx.core.os.bundleOf as toBundle

/**
 * Routes the deep link passed in the intent extras to the matching screen.
 */
class DeepLinkHandler(
    @JvmField val intent: Intent?,
    @JvmField val activity: HomeActivity
) : () -> Unit {

    /**
     * Runs the routing once per call and reads the extras again each time, so calling it twice
     * repeats every navigation step.
     */
    override fun invoke() {
        // A null intent, missing extras or a missing key all give null here, and the method then
        // does nothing.
        val deeplinkParams = intent?.extras?.getString("deeplinkParams")
        if (deeplinkParams != null) {
            // Matching is exact and case-sensitive, so a value such as "homepage" falls through to
            // the else branch and is ignored.
            when (deeplinkParams) {
                "HOMEPAGE" -> activity.dataBinding.bottomNavigation.selectDestination(R.id.mainFragment, smoothScroll = true, force = true)

                "PRODUCT_DETAIL" -> {
                    // The main tab is selected before the id is checked, so a missing or blank
                    // "product_id" still lands on the main tab.
                    activity.dataBinding.bottomNavigation.selectDestination(R.id.mainFragment, smoothScroll = true, force = true)
                    val productId = intent?.extras?.getString("product_id")
                    // The extra is read a second time instead of reusing productId. An id made
                    // only of spaces counts as blank and is not published.
                    if (productId.isNullOrBlank().not()) activity.viewModel.campaignMessage.value = intent?.extras?.getString("product_id")
                }

                "QRCODE" -> activity.dataBinding.bottomNavigation.selectDestination(R.id.qrCodeFragment, smoothScroll = true, force = true)

                "CUSTOMER_CAMPAIGNS" -> {
                    activity.dataBinding.bottomNavigation.selectDestination(R.id.campaignsFragment, smoothScroll = true, force = true)
                    // Unlike GENERAL_CAMPAIGNS, this branch also sets campaignDismissed to true
                    // after switching to the campaigns tab.
                    activity.viewModel.campaignDismissed.value = true
                }

                "GENERAL_CAMPAIGNS" -> activity.dataBinding.bottomNavigation.selectDestination(R.id.campaignsFragment, smoothScroll = true, force = true)

                "CAMPAIGN_DETAIL" -> {
                    activity.dataBinding.bottomNavigation.selectDestination(R.id.mainFragment, smoothScroll = true, force = true)
                    val campaignId = intent?.extras?.getString("campaign_id")
                    // The id is read again into requestedId. The load runs in the view model's
                    // scope, so it lives as long as the view model and invoke returns before it
                    // finishes.
                    if (campaignId.isNullOrBlank().not()) {
                        val viewModel = activity.viewModel
                        val requestedId = intent?.extras?.getString("campaign_id")
                        viewModel.viewModelScope.launch { viewModel.loadCampaignDetail(requestedId) }
                    }
                }

                "PROFILE" -> activity.dataBinding.bottomNavigation.selectDestination(R.id.profileFragment, smoothScroll = true, force = true)

                "ONEMONTH_TRANSACTIONS" -> {
                    // Opens the transactions with the page extra; logged-out users get the profile
                    // tab instead.
                    if (activity.getUserSession().isUserLoggedIn()) Navigator.NavigatorBuilder(
                        activity,
                        TransactionHistoryActivity::class.java
                    ).withArguments(toBundle("transaction_page" to intent?.extras?.getInt("transaction_page")))
                    else activity.dataBinding.bottomNavigation.selectDestination(R.id.profileFragment, smoothScroll = true, force = true)
                }

                "FAQ" -> {
                    // This check uses isNullOrEmpty, not isNullOrBlank, so an id of only spaces
                    // still opens help and support for a logged-in user.
                    if (activity.getUserSession().isUserLoggedIn()) {
                        val categoryId = intent?.extras?.getString("faq_category_id")
                        if (!categoryId.isNullOrEmpty()) {
                            Navigator.NavigatorBuilder(activity, HelpAndSupportActivity::class.java).withArguments(toBundle("faq_category_id" to intent?.extras?.getString("faq_category_id")))
                            // Returning here skips the profile-tab selection below.
                            return
                        }
                    }
                    // Reached when the user is logged out or the category id is null or empty.
                    activity.dataBinding.bottomNavigation.selectDestination(R.id.profileFragment, smoothScroll = true, force = true)
                }

                "PRODUCT" -> {
                    activity.dataBinding.bottomNavigation.selectDestination(R.id.mainFragment, smoothScroll = true, force = true)
                    activity.viewModel.campaignSelected.value = true
                }

                "STORES" -> {
                    // The maps SDK is initialized with the application context before the stores
                    // screen starts.
                    MapsInitializer.initialize(activity.applicationContext)
                    Navigator.NavigatorBuilder(activity, MarketActivity::class.java).build().start()
                }

                "OURHISTORY" -> {
                    if (activity.getUserSession().isUserLoggedIn()) Navigator.NavigatorBuilder(activity, OurStoryActivity::class.java).build().start()
                    else activity.dataBinding.bottomNavigation.selectDestination(R.id.profileFragment, smoothScroll = true, force = true)
                }

                "STORY" -> {
                    activity.dataBinding.bottomNavigation.selectDestination(R.id.campaignsFragment, smoothScroll = true, force = true)
                    val id = intent?.extras?.getString("id")
                    // "STORY" shares the generic "id" key with RECIPE_MEDIA_DETAIL. A blank id
                    // leaves campaignLink unchanged after the tab switch.
                    if (id.isNullOrBlank().not()) activity.viewModel.campaignLink.value = intent?.extras?.getString("id")
                }

                "COMMUNICATIONS_PREFERENCES" -> {
                    if (activity.getUserSession().isUserLoggedIn()) Navigator.NavigatorBuilder(
                        activity,
                        CommunicationPreferencesActivity::class.java
                    ).build().start()
                    else activity.dataBinding.bottomNavigation.selectDestination(R.id.profileFragment, smoothScroll = true, force = true)
                }

                "BALANCE" -> {
                    if (activity.getUserSession().isUserLoggedIn()) Navigator.NavigatorBuilder(activity, BalanceActivity::class.java).build().start()
                    else activity.dataBinding.bottomNavigation.selectDestination(R.id.profileFragment, smoothScroll = true, force = true)
                }

                "ALL_TRANSACTIONS" -> {
                    // Bundle.getInt returns 0 when extras exist but lack "transaction_page", so
                    // the argument is 0. It is null only when the intent or its extras are null.
                    if (activity.getUserSession().isUserLoggedIn()) Navigator.NavigatorBuilder(
                        activity,
                        TransactionHistoryActivity::class.java
                    ).withArguments(toBundle("transaction_page" to intent?.extras?.getInt("transaction_page")))
                    else activity.dataBinding.bottomNavigation.selectDestination(R.id.profileFragment, smoothScroll = true, force = true)
                }

                "COMETODAY_DETAIL" -> activity.viewModel.campaignSeen.value = true

                "RECIPE_ALL_CATEGORIES" -> {
                    // The main tab is selected first, so the home activity sits on the main tab
                    // beneath the recipes screen.
                    activity.dataBinding.bottomNavigation.selectDestination(R.id.mainFragment, smoothScroll = true, force = true)
                    Navigator.NavigatorBuilder(activity, RecipesActivity::class.java).build().start()
                }

                "RECIPE_MEDIA_DETAIL" -> {
                    activity.dataBinding.bottomNavigation.selectDestination(R.id.mainFragment, smoothScroll = true, force = true)
                    val mediaId = intent?.extras?.getString("id")
                    if (mediaId.isNullOrBlank().not()) {
                        val viewModel = activity.viewModel
                        val requestedId = intent?.extras?.getString("id")
                        // Same pattern as CAMPAIGN_DETAIL: the id is read twice, and a null or
                        // blank id skips the load while keeping the main-tab switch.
                        viewModel.viewModelScope.launch { viewModel.loadRecipeMediaDetail(requestedId) }
                    }
                }

                "COUPON_DETAIL" -> {
                    activity.dataBinding.bottomNavigation.selectDestination(R.id.mainFragment, smoothScroll = true, force = true)
                    // Logged-out users still land on the main tab because the selection runs
                    // before this return. Only the coupon value is withheld from them.
                    if (!activity.getUserSession().isUserLoggedIn()) return
                    val couponId = intent?.extras?.getString("coupon_id")
                    // A non-blank coupon id is published through campaignTitle.
                    if (couponId.isNullOrBlank().not()) activity.viewModel.campaignTitle.value = intent?.extras?.getString("coupon_id")
                }

                else -> Unit
            }
        }
    }
}
