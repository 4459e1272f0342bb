/*
 * Drives the home screen. setupViews binds both view models to the layout, starts the data
 * fetches, wires click handlers on the cards and banners, and subscribes to the LiveData streams
 * that refresh the campaign grid, the loading animation and the come-today component. The clock
 * controls part of the screen. Inside the countdown window, a CountDownTimer shows the time left
 * until 23:59:59. Outside it, a java.util.Timer fires once at 22:00 and reaches timerWorked
 * through OnComeTodayTimer. Most actions live in the companion object and take the fragment as a
 * parameter, with thin instance wrappers for callers that hold only the fragment. The timers are
 * kept in fields so onDestroyView can cancel them.
 */
package app.home

import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import analytics.AnalyticsTracker
import base.BaseViewModel
import app.dialog.isValid
import logging.Logger
import navigation.Navigator
import navigation.start
import app.ui.binding.HomeBinding
import app.dialog.dpToPx
import app.dialog.DateHelper
import app.dialog.PermissionDialogs
import app.dialog.getScreenWidth
import app.dialog.getStatusBarHeight
import app.dialog.getText
import app.dialog.UiHelper.hideSystemUi
import app.dialog.openAppSettings
import app.dialog.runDelayed
import app.dialog.ViewUtils.setHeight
import app.dialog.setPadding
import app.dialog.ViewUtils.setThrottledClickListener as setThrottledClick
import app.dialog.showFriendlyMessage
import app.dialog.showRegisterDialog
import campaign.detail2.CampaignDetailFragment
import com.adjust.sdk.Adjust
import com.airbnb.lottie.LottieAnimationView
import com.cyrizo.a101.app.ui.home.HomeActivity
import com.cyrizo.a101.app.ui.profile.plus.activity.PlusActivity
import com.a101.plus.R
import com.google.android.gms.common.GoogleApiAvailability
import com.cyrizo.a101.app.A101App
import com.cyrizo.a101.app.data.service.model.FriendlyMessage
import com.cyrizo.a101.app.ui.common.components.home.A101HomeCampaignsComponent
import com.cyrizo.a101.app.ui.common.components.showcase.LDSShowCase
import com.cyrizo.a101.app.ui.home.HomeViewModel
import com.cyrizo.a101.app.ui.home.fragments.campaigns.activity.MepProductListActivity
import com.cyrizo.a101.app.ui.home.fragments.campaigns.adapter.CampaignListAdapter
import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.CampaignItem
import com.cyrizo.a101.app.ui.home.fragments.main.MainViewModel
import com.cyrizo.a101.app.ui.home.fragments.main.OnComeTodayTimer
import com.cyrizo.a101.app.ui.home.fragments.main.model.PunchCardsResponsePayload
import com.cyrizo.a101.app.utils.AppLocale
import com.cyrizo.a101.app.utils.openPunchCardDetail
import java.sql.Time
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Timer
import java.util.TimeZone
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class HomeFragment : BaseBindingFragment<HomeBinding>(R.layout.fragment_main),
    CampaignListAdapter.OnCampaignClickListener, EasyPermissions.PermissionCallbacks, OnComeTodayTimer {
    /**
     * Holds the latest showcase overlay. showBalanceShowcase replaces it, and showDelayedShowCase
     * reads its isDismissed so a second tour is not stacked on an open one.
     */
    var showCase: LDSShowCase? = null
    /**
     * Set only outside the countdown window. onDestroyView cancels it so the 22:00 task does not
     * fire after the view is gone.
     */
    private var comeTodayTimer: Timer? = null
    /**
     * Set only when the session's showcase flag is true.
     */
    private var showcaseTimer: CountDownTimer? = null
    /**
     * Set only when setupViews finds the countdown window open.
     */
    private var dayCountdown: CountDownTimer? = null
    @JvmField var isLoggedIn: Boolean = false
    /**
     * A var because the campaignHidden observer replaces the adapter. Code must read this field at
     * each use rather than keep an older reference.
     */
    @JvmField var campaignAdapter = CampaignListAdapter(clickListener = this)

    /**
     * Scoped to this fragment.
     */
    val mainViewModel: MainViewModel by viewModels()
    /**
     * Scoped to the host activity, so other fragments in the same activity share this instance and
     * its LiveData.
     */
    val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * A getter, so each use reads the current preferenceHelper.
     */
    private val session get() = preferenceHelper

    /**
     * EasyPermissions calls this method again after every permission asked under request code 124
     * is granted. It only logs when at least one of fine or coarse location is held. If both are
     * missing, it returns with no effect.
     */
    @AfterPermissionGranted(124)
    private fun getLocationPermission() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        Logger.log("checkPermission Pass")
    }
    /**
     * Reached through the EasyPermissions forwarding in onRequestPermissionsResult. It records the
     * grant, then rechecks through getLocationPermission.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        AnalyticsTracker.sendEvent(
            "location_permission",
            mapOf("permission" to "true"),
            null
        )
        getLocationPermission()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>,
                                            grantResults:
                                            IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Without this forwarding, neither onPermissionsGranted, onPermissionsDenied nor the
        // annotated method would run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        AnalyticsTracker.sendEvent(
            "location_permission",
            mapOf("permission" to "false"),
            null
        )
        // True only when the user has blocked the system prompt for good. Only then is there no
        // way back but the app settings screen. A plain denial only sends the analytics event.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            PermissionDialogs.showGoToSettingsDialog(
                requireContext(),
                onAccept = { context?.openAppSettings() }
            )
        }
    }

    override fun setupViews() {
        dataBinding.mainViewModel = this.mainViewModel
        dataBinding.homeViewModel = this.homeViewModel
        dataBinding.fragmentManager = requireActivity()
        // This binding flag carries the countdown-window state, not the session. timerWorked later
        // sets it to true, and the countdown's onFinish sets it to false.
        dataBinding.loggedIn = DateHelper.isCountdownWindow()
        dataBinding.supportFragmentManager = requireActivity().supportFragmentManager
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext())

        // The subtitle is only set for a non-empty stored balance, so otherwise the layout's own
        // value stays.
        if (!session.getCustomerBalance().isNullOrEmpty()) {
            dataBinding.subtitle = session.getCustomerBalance()
        }
        isLoggedIn = session.isUserLoggedIn()
        dataBinding.showBanner = isLoggedIn
        // Punch cards are fetched only for logged-in users. Home data and product details are
        // fetched for everyone.
        if (isLoggedIn) {
            mainViewModel.fetchPunchCards()
        }
        mainViewModel.fetchHomeData()
        mainViewModel.fetchProductDetails()

        if (DateHelper.isCountdownWindow()) {
            startDayCountdown()
        } else {
            dataBinding.componentComeToday.startLoading()
            // Switches the come-today component into countdown mode at 22:00
            val currentTime = Time(System.currentTimeMillis()).time
            val formatCurrent = DateHelper.formatDate(Date(currentTime))
            // formatDate must give a yyyy-MM-dd string for the parse below to match its pattern.
            // Otherwise SimpleDateFormat.parse throws ParseException.
            val endTime = formatCurrent + " 22:00:00"
            val end = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", AppLocale.TRLocale).parse(endTime)
            // Timer.schedule(task, Date) runs the task once at that moment, or at once if 22:00
            // has already passed. It runs on the Timer's own thread, not the main thread.
            comeTodayTimer = Timer().also { it.schedule(OnComeTodayTimerTask(this), end) }
        }

        // A two-column grid. CampaignSpanSizeLookup sets the span for each item.
        val layoutManager = GridLayoutManager(requireContext(), 2)
        layoutManager.spanSizeLookup = CampaignSpanSizeLookup(this)
        dataBinding.recyclerView.layoutManager = layoutManager
        // setHasFixedSize tells RecyclerView that content changes do not change its own size. The
        // next two lines keep up to 20 off-screen views and 20 pooled views of view type 0.
        dataBinding.recyclerView.setHasFixedSize(true)
        dataBinding.recyclerView.setItemViewCacheSize(20)
        dataBinding.recyclerView.recycledViewPool.setMaxRecycledViews(0, 20)
        dataBinding.recyclerView.adapter = this.campaignAdapter

        // Each click builds a fresh handler bound to this fragment and invokes it with the clicked
        // view.
        dataBinding.chart1.setThrottledClick {
            FirstPunchCardClickHandler(this)(it)
        }

        dataBinding.chart2.setThrottledClick {
            SecondPunchCardClickHandler(this)(it)
        }

        dataBinding.chart3.setThrottledClick {
            ThirdPunchCardClickHandler(this)(it)
        }

        dataBinding.chart4.setThrottledClick {
            openMepProducts(this)
        }

        // On ACTION_DOWN, the root forwards the touch point to the balance container and the store
        // view. Each one is clicked when the point falls inside it. Returning false leaves normal
        // dispatch untouched, so these forwarded clicks fire on press.
        dataBinding.clRoot.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                performClickIfInside(event.x.toInt(), event.y.toInt(), dataBinding.clBalanceContainer)
                performClickIfInside(event.x.toInt(), event.y.toInt(), dataBinding.componentMarket)
            }
            false
        }

        // The balance card (the root forwards touches inside it here) opens the balance screen.
        dataBinding.clBalanceContainer.setThrottledClick { BalanceClickHandler(this)(it) }

        // Logs the click before the campaign check, so the log is written even when no navigation
        // follows.
        dataBinding.componentComeToday.setThrottledClick {
            homeViewModel.saveLog("click_comeToday")
            checkCampaignsAndNavigate(this)
        }

        dataBinding.componentSurvey.setThrottledClick {
            HomeSurveyClick(this)(it)
        }

        dataBinding.componentMarket.setThrottledClick {
            StoresClick(this)(it)
        }

        dataBinding.rlCreateAccount.setThrottledClick {
            OtpRegisterClickHandler(this)(it)
        }

        dataBinding.rlShopping.setThrottledClick {
            // The cast needs the host to be HomeActivity, or it throws ClassCastException.
            // Logged-in users are switched to the campaigns tab of the bottom navigation.
            if (isLoggedIn) (requireActivity() as HomeActivity).dataBinding.bottomNavigation.selectItem(R.id.campaignsFragment, true, true)
            else showMembershipDialog(this)
        }

        // Both branches log the same event. Only the logged-in branch opens PlusActivity, with a
        // request code so the result returns to the activity.
        dataBinding.rlSpend.setThrottledClick {
            if (!isLoggedIn) {
                analyticsListener.logEvent("asistanBanner")
                showMembershipDialog(this)
            } else {
                analyticsListener.logEvent("asistanBanner")
                Navigator.Builder(requireActivity(), PlusActivity::class.java).requestCode(1252).build().start()
            }
        }

        dataBinding.tvLogin.setThrottledClick {
            showMembershipDialog(this)
        }

        dataBinding.tvCost.setThrottledClick {
            if (!isLoggedIn) {
                analyticsListener.logEvent("kartBakiyem")
                showMembershipDialog(this)
            } else {
                analyticsListener.logEvent("kartBakiyem")
                // With no balance loaded yet, the first tap requests it. Later taps show the
                // balance showcase instead.
                if (homeViewModel.customerBalance.value.isNullOrEmpty()) {
                    homeViewModel.postCustomerBalance()
                } else {
                    showBalanceShowcase(this)
                }
            }
        }

        // One listener instance takes both the over-scroll and the scroll callbacks, so they feed
        // the same state.
        val scrollListener = HomeScrollListener(this, 0)
        dataBinding.nestedScrollView.setOnOverScrollListener { fromStart, overScrolledDistance ->
            scrollListener.onOverScrolling(fromStart, overScrolledDistance)
            if (fromStart) {
                // Pulling down at the top moves the header down by half the pull. An over-scroll
                // of 120 px shifts it 60 px.
                dataBinding.constraintLayoutOne.translationY = overScrolledDistance / 2f
            }
        }

        // Returning false consumes no touch, so the scroll view handles every event as usual.
        dataBinding.nestedScrollView.setOnTouchListener { _, _ ->
            false
        }

        dataBinding.nestedScrollView.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            scrollListener.onScrollChange(view as androidx.core.widget.NestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY)
            // Parallax: the header rises at half the scroll speed. With scrollY = 300,
            // translationY = -150.
            dataBinding.constraintLayoutOne.translationY = -scrollY / 2f
        }
        homeViewModel.surveyRate.observe(this, SelectedIndexLambda(this))
        homeViewModel.ownCampaigns.observe(this) {
            CampaignListHandlerLambda(this)(it)
            // Cached so the campaignHidden observer can refill a rebuilt adapter without a new
            // fetch.
            homeViewModel.currentCampaigns = it
            // When the payload has no comeToday item, one is built from staticComeToday. That
            // argument is null when the payload itself is missing.
            mainViewModel.campaign.set(it?.payload?.comeToday ?: mainViewModel.createCampaignItem(it?.payload?.staticComeToday))
        }
        homeViewModel.campaignsAvailable.observe(this) { shouldUpdate ->
            if (shouldUpdate) {
                dataBinding.componentComeToday.startLoading()
                homeViewModel.getCampaigns()
            }
        }
        homeViewModel.surveyAvailable.observe(this) { shouldUpdate ->
            if (shouldUpdate) {
                dataBinding.componentSurvey.startLoading()
                homeViewModel.getSurveyRate()
            }
        }
        // While a campaign is being selected, the loading animation plays over the screen.
        homeViewModel.campaignSelected.observe(this) { shouldBlur ->
            if (shouldBlur) {
                dataBinding.loadingView.startAnimation(R.raw.loading_texture_animation)
            } else {
                dataBinding.loadingView.stopAnimation()
            }
        }
        homeViewModel.campaignTitle.observe(this, TextInputHandler(this))
        homeViewModel.campaignMessage.observe(this, LaunchCouponHandler(this))
        // After a campaign is seen, the reward is fetched, the flag is reset, and the list is
        // requested again.
        homeViewModel.campaignSeen.observe(this) { shouldUpdate ->
            if (shouldUpdate) {
                mainViewModel.fetchReward()
                homeViewModel.resetSeenCampaign()
                homeViewModel.getCampaigns()
            }
        }
        mainViewModel.productDetail.observe(this) { dataBinding.productComponent.onMepProductClick(it) }
        homeViewModel.selectedCampaign.observe(this, ShowCampaignItemDialog(this))
        homeViewModel.campaignReady.observe(this, ScrollToTop(this))
        homeViewModel.campaignHidden.observe(this) { shouldUpdate ->
            if (shouldUpdate) {
                // After 3 s, the grid is detached and rebuilt with a new adapter and layout
                // manager, then refilled from the cached campaigns.
                requireContext().runDelayed(3000) {
                    dataBinding.recyclerView.adapter = null
                    dataBinding.recyclerView.layoutManager = null

                    // Adapter'ı yeniden oluştur
                    campaignAdapter = CampaignListAdapter(clickListener = this)

                    // Yeniden bağla
                    val layoutManager = GridLayoutManager(requireContext(), 2)
                    layoutManager.spanSizeLookup = CampaignSpanSizeLookup(this)
                    dataBinding.recyclerView.layoutManager = layoutManager

                    dataBinding.recyclerView.adapter = campaignAdapter

                    // Veriyi tekrar yükle
                    campaignAdapter.updateList(homeViewModel.currentCampaigns)
                    // Resetting campaignHidden keeps this branch from running again. Setting
                    // campaignSeen to true triggers the campaignSeen observer: reward fetch, flag
                    // reset and getCampaigns.
                    homeViewModel.campaignHidden.value = false
                    homeViewModel.campaignSeen.value = true
                }
            }
        }
        homeViewModel.consentDialogEvent.observe(this) {
            homeViewModel.saveLog("click_getCoupons")
            dataBinding.loadingView.stopAnimation()
            checkCampaignsAndNavigate(this)
        }
        homeViewModel.campaignList.observe(this) { campaignItem ->
            homeViewModel.saveLog("cpn_getCampaignEvent")
            dataBinding.loadingView.startAnimation(R.raw.loading_texture_animation)
            // The animation starts and stops within this one callback, around the list update.
            campaignAdapter.updateList(campaignItem)
            dataBinding.loadingView.stopAnimation()
        }
        homeViewModel.loadingEvent.observe(this) { shouldStart ->
            if (shouldStart) {
                dataBinding.loadingView.startAnimation(R.raw.loading_texture_animation)
            } else {
                dataBinding.loadingView.stopAnimation()
            }
        }
        mainViewModel.cloneAppEnabled.observe(this, DualAppWarningLambda(this))
        // The same loading stream has two observers. Both run on every change.
        homeViewModel.loading.observe(this, ProfileNameLambda(this))
        homeViewModel.loading.observe(this, StartLoader(this))
        homeViewModel.loginStateEvent.observe(this, NameLoaderLambda(this))

        // The status bar height is only the first padding. The layout listener below replaces it
        // with the header's height once that is above zero, so the content starts under the
        // parallax header.
        dataBinding.nestedScrollView.setPadding(top = getStatusBarHeight(requireActivity()))
        // The listener stays registered and runs on every layout pass, so the padding follows any
        // change in the header's height.
        dataBinding.constraintLayoutOne.viewTreeObserver.addOnGlobalLayoutListener {
            val rootHeight = dataBinding.constraintLayoutOne.height
            if (rootHeight > 0) {
                dataBinding.nestedScrollView.setPadding(top = rootHeight)
            }
        }
        showShowcase()
        // Keeps a 335:150 ratio over the screen width less 40 dp. On a 1080 px screen at density
        // 3: (1080 − 120) × 150 / 335 = 429 with integer division.
        dataBinding.ivStores.setHeight(
            (((getScreenWidth(context) - context?.dpToPx(40)!!) * 150) / 335)
        )


        if (session.isShowShowCase() == true){
            // The balance showcase opens 20 seconds after setup when the session flag asks for it.
            // Ticks do nothing. The timer is cancelled when the view is destroyed.
            showcaseTimer = object : CountDownTimer(20000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    showBalanceShowcase(this@HomeFragment)
                }
            }.start()
        }
    }

    private fun showShowcase() {
        if (isLoggedIn) {
            // Only for logged-in users, and 2 s after setup, chart1 gets the observer that drives
            // the punch-card section.
            context?.runDelayed(2000) {
                dataBinding.chart1.setObserver(ObserveSectionN(this))
            }

        }
    }

    /**
     * Counts down to 23:59:59 of the current day. Both ends go through the same seconds pattern,
     * so the milliseconds of now are dropped. At 21:30:00, until = 8,999,000 ms.
     */
    private fun startDayCountdown() {
        dataBinding.componentComeToday.stopLoading()
        val simpeDateFormat = SimpleDateFormat("yyyy-MM-dd", AppLocale.TRLocale)
        val currentTime = Time(System.currentTimeMillis()).time
        val currentDate = simpeDateFormat.format(Date(currentTime)).toString()

        val simpeTimeFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", AppLocale.TRLocale)
        val currentDateTime =
            simpeTimeFormat.format(Date(Time(System.currentTimeMillis()).time)).toString()
        val simpeTimeFormatTwo =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", AppLocale.TRLocale)
        val untilDate = simpeTimeFormatTwo.parse("$currentDate 23:59:59")
        val nowDate = simpeTimeFormatTwo.parse(currentDateTime)

        // At 23:59:59 or later, until is zero or negative. Android's CountDownTimer then calls
        // onFinish at once.
        val until = untilDate?.time!! - nowDate?.time!!

        dayCountdown = object : CountDownTimer(until, 1000) {
            // Ends the countdown mode. It marks the finish on the view model, requests campaigns
            // again, resets the binding flag and shows the loader on the come-today component.
            override fun onFinish() {
                mainViewModel.countdownFinished = true
                homeViewModel.getCampaigns()
                dataBinding.loggedIn = false
                dataBinding.componentComeToday.startLoading()
            }

            override fun onTick(millisUntilFinished: Long) {
                // The remaining milliseconds are shown as a clock time, formatted in UTC so no
                // zone offset is added. With 8,999,000 ms left, the footer reads 02:29:59.
                dataBinding.footerText = SimpleDateFormat("HH:mm:ss").apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }.format(
                    Date(
                        millisUntilFinished
                    )
                )
            }
        }.start()
    }

    // Clicks the given view when the touch point lies inside its bounds relative to the root layout
    fun performClickIfInside(x: Int, y: Int, view: View) {
        // x and y are relative to the root. The view's window position is shifted up by the root's
        // window y, so the vertical test uses the root's coordinates. All four edges count as
        // inside. With the view at window y 400 and the root at 100, the top becomes 300.
        val root: View = dataBinding.clRoot
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val rect = Rect(
            location[0],
            location[1],
            location[0] + view.width,
            location[1] + view.height
        )
        root.getLocationInWindow(location)
        rect.offset(0, -location[1])
        // The order is left, right, top, bottom, which the comparison below indexes.
        val bounds = intArrayOf(rect.left, rect.right, rect.top, rect.bottom)
        if (x >= bounds[0] && x <= bounds[1] && y >= bounds[2] && y <= bounds[3]) {
            view.performClick()
        }
    }

    /**
     * The base class gets this screen's per-fragment view model, not the shared activity one.
     */
    override fun getViewModel(): BaseViewModel = mainViewModel

    override fun onDestroyView() {
        // The timers are cancelled before super, while the fields still point at live timers, so
        // no tick or task reaches the binding after the view is destroyed.
        comeTodayTimer?.cancel()
        showcaseTimer?.cancel()
        dayCountdown?.cancel()
        super.onDestroyView()
    }

    /**
     * Logs the campaign with the last deep link and the Adjust ad id. It then opens
     * CampaignDetailFragment as a dialog, with the item under ARG_CAMPAIGN_DETAIL and the class's
     * simple name as the tag.
     */
    override fun onCampaignClick(campaignItem: CampaignItem, campaignView: A101HomeCampaignsComponent) {
        analyticsListener.logEvent("click_homepage_campaign",
            mapOf(
                "campaignCode" to campaignItem.code,
                "name" to campaignItem.name,
                "advertisingId" to A101App.lastDeepLink,
                "adId" to Adjust.getAdid()
            )
        )
        val arguments = Bundle()
        arguments.putParcelable("ARG_CAMPAIGN_DETAIL", campaignItem)
        val campaignDetail = CampaignDetailFragment()
        campaignDetail.arguments = arguments
        campaignDetail.show(
            requireActivity().supportFragmentManager,
            CampaignDetailFragment::class.java.simpleName
        )
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs when the fragment is shown again after a hide. It hides the system UI again and
        // reports the screen to analytics.
        if (!hidden) {
            hideSystemUi(requireActivity())
            analyticsListener.setScreenFragment("anaSayfa", this)
        }
    }

    override fun timerWorked() {
        dataBinding.loggedIn = true
        // A Timer task does not run on the main thread. So the adapter update is posted to the UI
        // thread, and only while the fragment is attached.
        if (isAdded)
            activity?.runOnUiThread {
                campaignAdapter.updateList(homeViewModel.ownCampaigns.value, true)
            }
    }

    companion object {
        /**
         * Builds a rectangular overlay with radius 8 around the balance card, using a custom
         * layout across the full screen width. Its dismissal goes to ShowCaseFlagListener, and the
         * result replaces the fragment's showCase.
         */
        fun showBalanceShowcase(fragment: HomeFragment) {
            val showCaseLayout = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.balance_showcase_layout, null) ?: return

            val showCase = LDSShowCase.Builder(fragment.requireActivity())
                .setShape(LDSShowCase.Shape.RECT)
                .setBackground(ContextCompat.getColor(fragment.requireContext(), R.color.blackalpha))
                .setTarget(fragment.dataBinding.clBalanceContainer)
                .setRadius(8)
                .setType(LDSShowCase.Type.NORMAL)
                .setCustomView(showCaseLayout)
                .setLayout(getScreenWidth(fragment.requireContext()), ViewGroup.LayoutParams.WRAP_CONTENT, 20, 15, 20, 0, LDSShowCase.Position.CENTER)
                .setOnDismiss(ShowCaseFlagListener(fragment))
                .build()

            fragment.showCase = showCase
        }

        /**
         * With a valid comeToday item, the detail coroutine runs once the lifecycle is at least
         * CREATED. Otherwise, while retryCount is at most 3, the count rises after 300 ms and
         * nothing else happens. Past that, such clicks do nothing.
         */
        fun checkCampaignsAndNavigate(fragment: HomeFragment) {
            val campaign = fragment.homeViewModel.ownCampaigns.value?.payload?.comeToday

            if (campaign.isValid()) {
                fragment.lifecycleScope.launchWhenCreated(ShowComeTodayDetailCoroutine(fragment))
            } else if (fragment.mainViewModel.retryCount <= 3) {
                fragment.requireContext().runDelayed(300) { fragment.mainViewModel.retryCount++ }
            }
        }

        /**
         * The action text is fixed in the code rather than taken from resources. Accepting the
         * dialog opens OTP registration.
         */
        fun showMembershipDialog(fragment: HomeFragment) {
            fragment.requireContext().showRegisterDialog(
                title = getText(fragment, R.string.txt_membership),
                subtitle = getText(fragment, R.string.txt_membership_desc),
                icon = R.drawable.ic_user_circle_plus,
                actionText = "Üye Ol",
                onActionSelected = { fragment.openOtpRegister() }
            )
        }

        fun openMepProducts(fragment: HomeFragment) {
            // An empty or missing list only bumps the same retryCount that the come-today check
            // uses. A filled list is passed to MepProductListActivity under ARG_MEP_CAMPAIGN_LIST.
            if (fragment.mainViewModel.mepCampaigns.value.isNullOrEmpty()) {
                fragment.requireContext().runDelayed(300) { fragment.mainViewModel.retryCount++ }
            } else {
                Navigator.Builder(fragment.requireActivity(), MepProductListActivity::class.java)
                    .start(bundleOf("ARG_MEP_CAMPAIGN_LIST" to fragment.mainViewModel.mepCampaigns.value))
            }
        }

        fun openPunchCard(fragment: HomeFragment, key: String) {
            val selectedItem: PunchCardsResponsePayload? =
                fragment.mainViewModel.punchCards.value?.payload?.firstOrNull {
                    // The match is case-sensitive. The key is non-null, so an item with a null id
                    // never matches.
                    it?.id.equals(key, false)
                }

            if (selectedItem.isValid()) {
                fragment.requireContext().openPunchCardDetail(selectedItem)
            } else if (fragment.mainViewModel.punchRetryCount > 3) {
                fragment.requireContext().showFriendlyMessage(
                    friendlyError = FriendlyMessage(
                        getText(fragment, R.string.error_punch_title),
                        getText(fragment, R.string.error_punch_description),
                        true,
                        null,
                        getText(fragment, R.string.error_settings),
                        null
                    ),
                    isCancelable = true,
                    onAction = { }
                )
            } else {
                fragment.requireActivity().runDelayed(300) {
                    fragment.mainViewModel.punchRetryCount++
                    openPunchCard(fragment, key)
                }
            }
        }

        const val INITIAL_INDEX = 0
        const val STATIC_INIT = 0

    }

    // The instance forms the home feed's handlers call.
    fun openPunchCard(key: String) = openPunchCard(this, key)
    fun showMembershipDialog() = showMembershipDialog(this)
    fun showBalanceShowcase() = showBalanceShowcase(this)
    fun checkCampaignsAndNavigate() = checkCampaignsAndNavigate(this)
    fun openMepProducts() = openMepProducts(this)
    /**
     * Builds an OpenOtpRegister bound to this fragment and invokes it.
     */
    fun openOtpRegister() = OpenOtpRegister(this)()

    /**
     * After the punch cards' scroll: the showcase tour starts at the punch cards, once; not again
     * when the campaign answer (CampaignListHandlerLambda) has started it already.
     */
    fun showDelayedShowCase() {
        // A null showCase passes this guard, because null == false is false. The session flag
        // being true also returns here; that flag instead starts the balance showcase timer in
        // setupViews.
        if (!isLoggedIn || session.isShowShowCase() == true || !isAdded || showCase?.isDismissed == false) return
        // Targets the punch-card container with the punch showcase layout across the full screen
        // width. Its events go to ShowCaseResetListener.
        showCase = LDSShowCase.Builder(requireActivity()).setShape(LDSShowCase.Shape.RECT)
            .setOverlayColor(ContextCompat.getColor(requireContext(), R.color.blackalpha)).setTarget(dataBinding.clContainer)
            .setContentView(LayoutInflater.from(requireContext()).inflate(R.layout.punch_showcase_layout, null))
            .setPosition(getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT, 20, 20, 20, 0, LDSShowCase.Position.CENTER)
            .setListener(ShowCaseResetListener(this)).build()
    }
}

// The names this screen uses for the home binding's views.
private val HomeBinding.componentComeToday get() = campaignsComponent
private val HomeBinding.componentSurvey get() = surveyComponent
private val HomeBinding.componentMarket get() = ivStores
private val HomeBinding.tvLogin get() = textSix
private val HomeBinding.tvCost get() = textThree
private val HomeBinding.loadingView get() = animationView

private fun LottieAnimationView.startAnimation(raw: Int) {
    // Loads the given raw Lottie resource, then plays it.
    setAnimation(raw)
    playAnimation()
}

/**
 * Pausing keeps the current frame on screen instead of resetting the animation.
 */
private fun LottieAnimationView.stopAnimation() = pauseAnimation()
