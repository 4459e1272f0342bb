/*
 * Hosts a bottom-navigation screen with four tab fragments that are all added once in setupBinding
 * and then switched by hiding the shown one and showing the target, so each keeps its view and
 * state. Tab taps arrive in navigationListener, which updates currentFragment and currentTab and
 * pushes the tab being left onto backStack. onBackPressed pops that stack and reselects the popped
 * tab with isBackNavigation set, so the move is not recorded again. The shared HomeViewModel
 * drives loading and dialogs through LiveData observers attached in setupBinding, while @Subscribe
 * handlers react to bus events and onActivityResult routes selected results to the profile tab.
 */
package com.cyrizo.a101.app.ui.home

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import base.BaseViewModel
import app.ui.binding.HomeBindingBase
import com.a101.plus.R
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.cyrizo.a101.app.A101App
import com.cyrizo.a101.app.ui.NetworkLostActivity
import com.cyrizo.a101.app.ui.common.components.bottomNavigation.A101NavigationBar
import com.cyrizo.a101.app.ui.common.components.showcase.LDSShowCase
import com.cyrizo.a101.app.utils.deeplink.DeeplinkProvider
import config.RemoteConfigCompleteListener
import app.dialog.UiHelper
import app.dialog.ViewUtils
import app.ui.ServiceHolder as EventChannels
import app.home.helpers.BaseBindingActivity
import app.home.helpers.ConsentDialogShower
import app.home.helpers.DeepLinkHandler
import app.home.helpers.OpenRecipeReelsAction
import app.home.helpers.QrShowcaseShower
import app.home.helpers.SessionTimeoutTimer
import app.home.helpers.UserExperienceDialogAction
import app.home.HomeFragment
import java.util.Stack
import navigation.Navigator
import app.ui.profile.ProfileFragment
import com.squareup.otto.Subscribe
import qrcode.QrCodeFragment
import app.story.CampaignsFragment
import analytics.AnalyticsTracker as EventLogger
import ui.support.ListUtils

class HomeActivity : BaseBindingActivity<HomeBindingBase>(R.layout.activity_home) {

    /**
     * Created on first access through getHomeViewModel; the viewModel override and every handler
     * here go through it, so they all share one activity-scoped instance.
     */
    private val homeViewModelLazy: Lazy<HomeViewModel> = viewModels<HomeViewModel>()

    /**
     * Each tab fragment is created once with the activity; the same instances are added in
     * setupBinding and compared by identity against currentFragment when switching.
     */
    private val homeFragment: Fragment = HomeFragment()
    private val qrCodeFragment: Fragment = QrCodeFragment()
    private val campaignsFragment: Fragment = CampaignsFragment()
    private val profileFragment: Fragment = ProfileFragment()

    /**
     * Holds the tab constants of previously shown tabs, newest on top; onBackPressed pops it and
     * falls back to the default back behaviour only when it is empty.
     */
    private val backStack = Stack<String>()
    /**
     * Set by onBackPressed just before it reselects a tab, so a listener call caused by that
     * reselection does not push again; each switching branch of the listener clears it.
     */
    private var isBackNavigation = false
    /**
     * Tab constant of the shown tab; its starting value equals none of the constants and it
     * becomes VAL_TAB_HOME in setupBinding.
     */
    private var currentTab = ""

    /**
     * Starts at home because setupBinding adds home as the only visible fragment; every switch
     * hides whatever this points to.
     */
    var currentFragment: Fragment = homeFragment
    var showCase: LDSShowCase? = null

    fun getHomeViewModel(): HomeViewModel {
        return homeViewModelLazy.value
    }

    private val navigationListener: A101NavigationBar.OnItemSelectedListener =
        object : A101NavigationBar.OnItemSelectedListener {
            override fun onItemSelected(itemId: Int) {
                ViewUtils.handleClick(dataBinding.bottomNavigation)

                // Stops the QR code countdown when another tab is active
                if (currentFragment != qrCodeFragment) {
                    // The check sees the fragment shown when the selection arrives, before this
                    // call switches it; the shared static timer is nulled as well as cancelled, so
                    // a later check finds nothing to cancel.
                    if (QrCodeFragment.countDownTimer != null) {
                        QrCodeFragment.countDownTimer?.cancel()
                    }
                    QrCodeFragment.countDownTimer = null
                }
                when (itemId) {
                    R.id.mainFragment -> {
                        // Reselecting home while it is shown swaps no fragments; it posts
                        // campaignReady instead and leaves backStack, currentTab and
                        // isBackNavigation untouched.
                        if (currentFragment == homeFragment) {
                            getHomeViewModel().campaignReady.postValue(true)
                        } else {
                            supportFragmentManager.beginTransaction().hide(currentFragment)
                                .show(homeFragment).commit()
                            currentFragment = homeFragment
                            // A tab is pushed only when this selection came from a user tap, the
                            // tab differs from the current one, and neither it nor the tab being
                            // left is already stacked. Each tab value therefore appears at most
                            // once in backStack, which keeps it bounded by the four tabs. The
                            // current tab follows every switch.
                            if (!isBackNavigation && currentTab != VAL_TAB_HOME && backStack.search(
                                    VAL_TAB_HOME
                                ) == -1 && backStack.search(currentTab) == -1
                            ) {
                                backStack.push(currentTab)
                            }
                            currentTab = VAL_TAB_HOME
                            isBackNavigation = false
                        }
                    }
                    R.id.qrCodeFragment -> {
                        if (currentFragment == qrCodeFragment) {
                            // Returning early on reselection skips the stack update and the status
                            // bar call, so repeated taps on the same tab change nothing.
                            return
                        }
                        supportFragmentManager.beginTransaction().hide(currentFragment)
                            .show(qrCodeFragment).commit()
                        currentFragment = qrCodeFragment
                        // Same push rule as the home branch. Example: home → QR pushes "1", QR →
                        // profile pushes "2", and a later profile → home pushes nothing because
                        // "1" is already stacked.
                        if (!isBackNavigation && currentTab != VAL_TAB_QR_CODE && backStack.search(
                                VAL_TAB_QR_CODE
                            ) == -1 && backStack.search(currentTab) == -1
                        ) {
                            backStack.push(currentTab)
                        }
                        currentTab = VAL_TAB_QR_CODE
                        isBackNavigation = false
                        // Applied for the QR, profile and campaigns tabs; the home branch never
                        // sets it.
                        UiHelper.setTransparentStatusBar(this@HomeActivity)
                    }
                    R.id.profileFragment -> {
                        if (currentFragment == profileFragment) {
                            return
                        }
                        // Logged only when profile is not already shown, because of the early
                        // return above, and before the fragment swap.
                        EventLogger.logEvent("click_profile", null, null)
                        supportFragmentManager.beginTransaction().hide(currentFragment)
                            .show(profileFragment).commit()
                        currentFragment = profileFragment
                        if (!isBackNavigation && currentTab != VAL_TAB_PROFILE && backStack.search(
                                VAL_TAB_PROFILE
                            ) == -1 && backStack.search(currentTab) == -1
                        ) {
                            backStack.push(currentTab)
                        }
                        currentTab = VAL_TAB_PROFILE
                        isBackNavigation = false
                        UiHelper.setTransparentStatusBar(this@HomeActivity)
                    }
                    R.id.campaignsFragment -> {
                        if (currentFragment == campaignsFragment) {
                            return
                        }
                        supportFragmentManager.beginTransaction().hide(currentFragment)
                            .show(campaignsFragment).commit()
                        currentFragment = campaignsFragment
                        if (!isBackNavigation && currentTab != VAL_TAB_STORY && backStack.search(
                                VAL_TAB_STORY
                            ) == -1 && backStack.search(currentTab) == -1
                        ) {
                            backStack.push(currentTab)
                        }
                        currentTab = VAL_TAB_STORY
                        isBackNavigation = false
                        UiHelper.setTransparentStatusBar(this@HomeActivity)
                    }
                }
            }
        }

    /**
     * Gives the base class the same lazily created instance that getHomeViewModel returns.
     */
    override val viewModel: HomeViewModel
        get() = getHomeViewModel()

    /**
     * Branches are tested in order and only the first match runs; 1003 and the five codes in the
     * later branch reach profileFragment whatever the result code, while 1001, 1002 and 1252 act
     * only on RESULT_OK, and any other request does nothing here beyond super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            getHomeViewModel().fetchSurveyRate()
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            getHomeViewModel().campaignsAvailable.postValue(true)
        } else if (requestCode == 1003) {
            profileFragment.onActivityResult(requestCode, resultCode, data)
        } else if (requestCode == 34965
            || requestCode == 34963
            || requestCode == 34961
            || requestCode == 34962
            || requestCode == 34964
        ) {
            // Results forwarded to the profile tab
            profileFragment.onActivityResult(requestCode, resultCode, data)
        } else if (requestCode == 1252 && resultCode == RESULT_OK) {
            // Goes through the bar rather than swapping fragments directly, so if the bar reports
            // the selection, navigationListener does the hide/show and backStack bookkeeping.
            dataBinding.bottomNavigation.selectItem(R.id.campaignsFragment, true, true)
        }
    }

    override fun onBackPressed() {
        // Example: after home → QR → profile, the stack holds the starting entry, "1" and "2";
        // back pops "2" and shows QR, the next pops "1" and shows home, the next pops the starting
        // entry, which matches no branch, and only the press after that reaches super.
        if (!backStack.isEmpty()) {
            // Restores the previously selected tab
            isBackNavigation = true
            // Each press removes one entry and the tab being left is not pushed, so the stack only
            // shrinks until a new tap pushes again.
            when (backStack.pop()) {
                VAL_TAB_HOME -> {
                    dataBinding.bottomNavigation.selectItem(R.id.mainFragment, true, true)
                    supportFragmentManager.beginTransaction().hide(currentFragment)
                        .show(homeFragment).commit()
                    currentFragment = homeFragment
                    currentTab = VAL_TAB_HOME
                }
                VAL_TAB_STORY -> {
                    dataBinding.bottomNavigation.selectItem(R.id.campaignsFragment, true, true)
                    supportFragmentManager.beginTransaction().hide(currentFragment)
                        .show(campaignsFragment).commit()
                    currentFragment = campaignsFragment
                    currentTab = VAL_TAB_STORY
                }
                VAL_TAB_PROFILE -> {
                    dataBinding.bottomNavigation.selectItem(R.id.profileFragment, true, true)
                    supportFragmentManager.beginTransaction().hide(currentFragment)
                        .show(profileFragment).commit()
                    currentFragment = profileFragment
                    currentTab = VAL_TAB_PROFILE
                }
                VAL_TAB_QR_CODE -> {
                    dataBinding.bottomNavigation.selectItem(R.id.qrCodeFragment, true, true)
                    supportFragmentManager.beginTransaction().hide(currentFragment)
                        .show(qrCodeFragment).commit()
                    currentFragment = qrCodeFragment
                    currentTab = VAL_TAB_QR_CODE
                }
            }
        } else {
            super.onBackPressed()
        }
    }

    @Subscribe
    fun onDeeplinkFromPushEvent(event: A101App.DeepLinkEvent?) {
        // A null event or URL is ignored; if DeeplinkProvider has no instance, the safe call skips
        // the run.
        if (event == null || event.url == null) {
            return
        }
        DeeplinkProvider.getInstance()?.run(this, event.url, preferenceHelper, true)
    }

    override fun onDestroy() {
        // Sends shown campaigns before the bus step and before super.onDestroy, so the view model
        // call happens ahead of the base teardown.
        getHomeViewModel().sendShownCampaigns()
        // The shared instance is created on demand so the !! below cannot fail; setupBinding
        // repeats the same step.
        if (EventChannels.instance == null) {
            EventChannels.instance = EventChannels().BaseServiceBinder()
        }
        val eventChannel = EventChannels.instance!!
        eventChannel.f(this)
        super.onDestroy()
    }

    @Subscribe
    fun onForegroundEvent(event: A101App.SessionRefreshEvent?) {
        if (event != null) {
            // postValue hands the value to the main thread, so this works whatever thread the bus
            // delivers on.
            getHomeViewModel().campaignHidden.postValue(true)
        }
    }

    @Subscribe
    fun onNetworkLostEvent(event: A101App.EmptyEvent?) {
        if (event != null) {
            // Each non-null event starts a navigation to NetworkLostActivity through the Navigator
            // builder.
            Navigator.Builder(this, NetworkLostActivity::class.java).build().navigate()
        }
    }

    override fun onNewIntent(intent: Intent) {
        // The new intent goes straight to DeepLinkHandler after the same 500 ms delay used in
        // setupBinding.
        UiHelper.runDelayed(this, 500L, DeepLinkHandler(intent, this))
    }

    override fun onResume() {
        super.onResume()
        analyticsTracker.setScreen("anaSayfa", this)
    }

    /**
     * Because super is not called, nothing is written to outState, including the fragment
     * manager's state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Instance state is not saved
    }

    @Subscribe
    fun onSendShownCampaignsEvent(event: A101App.BackgroundEvent?) {
        if (event != null) {
            // Each non-null event triggers the same send that onDestroy performs.
            getHomeViewModel().sendShownCampaigns()
        }
    }

    /**
     * Order matters: the bar's initial home selection is made before navigationListener is
     * attached, so it bypasses the push logic; home is then added visible and the other three
     * hidden under their tab tags, which makes later switches pure hide/show.
     */
    override fun setupBinding() {
        if (EventChannels.instance == null) {
            EventChannels.instance = EventChannels().BaseServiceBinder()
        }
        val eventChannel = EventChannels.instance!!
        eventChannel.d(this)
        dataBinding.viewModel = getHomeViewModel()
        // Survey, account, popup, user property and remote config work runs only for a logged-in
        // user; loadInitialData below runs in both cases.
        if (preferenceHelper.isUserLoggedIn()) {
            getHomeViewModel().fetchSurveyRate()
            getHomeViewModel().getAccount()
            getHomeViewModel().getPopupRequests()
            analyticsTracker.setUserProperty(
                Pair(
                    "userid",
                    ListUtils.normalize(preferenceHelper.encryptedPhoneNumber)
                )
            )
            val firebaseRemoteConfig = Firebase.remoteConfig
            // Defaults are set before fetchAndActivate so values exist even if the fetch fails;
            // passing this activity to addOnCompleteListener ties the listener to the activity's
            // lifecycle.
            firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            firebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(
                    this,
                    RemoteConfigCompleteListener(this, firebaseRemoteConfig)
                )
        }
        getHomeViewModel().loadInitialData()
        dataBinding.bottomNavigation.selectItem(R.id.mainFragment, true, true)
        dataBinding.bottomNavigation.setOnItemSelectedListener(navigationListener)
        supportFragmentManager.beginTransaction().add(
            R.id.home_nav_container, homeFragment,
            VAL_TAB_HOME
        )
            .commit()
        // Pushed before currentTab becomes home, so the stack's bottom entry is currentTab's
        // starting value rather than a tab constant.
        backStack.push(currentTab)
        currentTab = VAL_TAB_HOME
        supportFragmentManager.beginTransaction().add(
            R.id.home_nav_container, qrCodeFragment,
            VAL_TAB_QR_CODE
        ).hide(qrCodeFragment)
            .commit()
        supportFragmentManager.beginTransaction().add(
            R.id.home_nav_container,
            campaignsFragment,
            VAL_TAB_STORY
        ).hide(campaignsFragment)
            .commit()
        supportFragmentManager.beginTransaction()
            .add(
                R.id.home_nav_container,
                profileFragment,
                VAL_TAB_PROFILE
            ).hide(profileFragment)
            .commit()
        // Observers are bound to this activity's lifecycle, so each helper receives values only
        // while the activity is at least started.
        getHomeViewModel().consentVersions.observe(this, ConsentDialogShower(this))
        getHomeViewModel().isRefreshing.observe(this, QrShowcaseShower(this))
        getHomeViewModel().loginCountResult.observe(this, UserExperienceDialogAction(this))
        getHomeViewModel().selectedRecipeMedia.observe(this, OpenRecipeReelsAction(this))
        UiHelper.runDelayed(this, 500L, DeepLinkHandler(intent, this))
        // Runs only when the launching intent carries ARG_NEW_USER set to true; a missing extra
        // counts as false.
        if (intent != null && intent.getBooleanExtra("ARG_NEW_USER", false)) {
            getHomeViewModel().loading.setValue(true)
            SessionTimeoutTimer(this).start()
        }
    }

    companion object {
        const val INITIAL_INDEX = 0

        /**
         * Each value serves as the fragment tag in setupBinding and as the backStack entry for its
         * tab.
         */
        const val VAL_TAB_HOME: String = "1"
        const val VAL_TAB_STORY: String = "3"
        const val VAL_TAB_PROFILE: String = "4"
        const val VAL_TAB_QR_CODE: String = "2"

    }
}
