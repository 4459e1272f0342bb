/*
 * Adapts one object to many unrelated callback interfaces. Each constructor stores its argument in
 * owner and a tag in kind, and each interface method casts owner to the type it expects. Only
 * onComplete, onChanged and onScrollChange branch on kind; then, e, onSuccess, handleMessage and
 * onTextChanged cast owner directly. An instance must therefore be registered only for the
 * callback matching its constructor, or the cast throws ClassCastException. The two fields are set
 * once and never change.
 */
package dispatch

import android.graphics.Rect
import android.location.Location
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import app.dialog.UiHelper
import app.dialog.ViewUtils
import app.story.CampaignPageLoader
import app.story.CampaignsFragment
import app.ui.binding.CampaignsBindingBase
import app.ui.binding.SettingsBindingBase
import activity.BaseActivity
import logging.Logger
import ralnedor.BindingFragment
import com.google.android.gms.maps.model.LatLng
import com.huawei.location.lite.common.util.filedownload.DownLoadFileBean
import com.huawei.location.lite.common.util.filedownload.DownloadVersionChecker
import com.google.android.exoplayer2.PlayerMessage
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import adapters.TextBindingAdapter
import com.cyrizo.a101.app.ui.common.components.edittext.A101EditText
import com.cyrizo.a101.app.ui.common.components.videoplayer.CyrizoVideoPlayer
import com.cyrizo.a101.app.ui.home.fragments.campaigns.adapter.GeneralCampaignListAdapter
import com.cyrizo.a101.app.ui.markets.activity.MarketActivity
import com.cyrizo.a101.app.ui.profile.settings.activity.CommunicationPreferencesActivity
import com.cyrizo.a101.app.ui.profile.settings.model.ConsentDefinitionResponse
import com.cyrizo.a101.app.ui.recipe.activity.RecipesActivity
import com.cyrizo.a101.app.utils.ContractContent
import com.cyrizo.lds_story.ui.webview.BrowserActivity
import completion.CompletionCallback
import download.VdrFileManager
import logging.ReportLog
import java.util.concurrent.ScheduledFuture

class DispatchCallback : SuccessContinuation<Any?, Any?>, OnCompleteListener<Any?>, DownloadVersionChecker,
    Observer<Any?>, OnSuccessListener<Any?>, PlayerMessage.Target, NestedScrollView.OnScrollChangeListener,
    TextBindingAdapter.TextChangeListener {
    // Selects which behaviour applies to [owner]; set by the constructor used
    @JvmField
    val kind: Int
    /**
     * The receiver every callback acts on; its runtime type is fixed by the constructor and must
     * match the cast in whichever method fires.
     */
    @JvmField
    val owner: Any

    /**
     * Kind 2 serves then, which casts owner to FetchResponse without reading kind.
     */
    constructor(response: ConfigFetchHandler.FetchResponse) {
        kind = 2
        owner = response
    }

    constructor(editText: A101EditText) {
        kind = 6
        owner = editText
    }

    constructor(player: CyrizoVideoPlayer) {
        kind = 7
        owner = player
    }

    constructor(activity: MarketActivity) {
        kind = 9
        owner = activity
    }

    constructor(activity: CommunicationPreferencesActivity) {
        kind = 10
        owner = activity
    }

    constructor(activity: RecipesActivity) {
        kind = 11
        owner = activity
    }

    constructor(activity: BrowserActivity) {
        kind = 12
        owner = activity
    }

    /**
     * Kind 4 selects the dialog toggle branch in onChanged.
     */
    constructor(activity: BaseActivity<*>) {
        kind = 4
        owner = activity
    }

    constructor(fragment: BindingFragment<*>) {
        kind = 5
        owner = fragment
    }

    constructor(fragment: CampaignsFragment) {
        kind = 8
        owner = fragment
    }

    /**
     * Kind 1 reaches the cancel branch of onComplete, which any kind other than 0 also enters.
     */
    constructor(future: ScheduledFuture<*>) {
        kind = 1
        owner = future
    }

    /**
     * Kind 3 serves e, the version check.
     */
    constructor(fileManager: VdrFileManager) {
        kind = 3
        owner = fileManager
    }

    /**
     * Kind 0 is the only kind onComplete forwards to the callback.
     */
    constructor(callback: CompletionCallback) {
        kind = 0
        owner = callback
    }

    /**
     * Always returns an already completed task holding the stored fetch response, so the next step
     * in the chain receives the response rather than the incoming config.
     */
    override fun then(value: Any?): Task<Any?> {
        val response = owner as ConfigFetchHandler.FetchResponse
        // The cast throws if value is neither null nor a ConfigContainer.
        val config = value as ConfigContainer?
        val intervals: IntArray = ConfigFetchHandler.BACKOFF_TIME_DURATIONS_IN_MINUTES
        return Tasks.forResult(response)
    }

    /**
     * The task's outcome is not inspected, so success, failure and cancellation are all handled
     * the same way.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            0 -> {
                val callback = owner as CompletionCallback
                callback.onComplete()
            }

            else -> {
                val future = owner as ScheduledFuture<*>
                // Passing false stops a pending run but does not interrupt one already executing.
                future.cancel(false)
            }
        }
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            4 -> {
                val activity = owner as BaseActivity<*>
                // A non-null cast, so a null emission throws here.
                val show = value as Boolean
                if (show) {
                    activity.showDialog()
                } else {
                    activity.cancelDialog()
                }
            }
            5 -> {
                val fragment = owner as BindingFragment<*>
                // Kept nullable so onLoginResult receives null unchanged.
                val isLoginSuccess = value as Boolean?
                BindingFragment.onLoginResult(fragment, isLoginSuccess)
            }

            10 -> {
                val activity = owner as CommunicationPreferencesActivity
                val payloadBean = value as ConsentDefinitionResponse
                // A null or empty payload leaves the root view and all switches untouched.
                if (!payloadBean?.payload.isNullOrEmpty()) {
                    ViewUtils.show((activity.dataBinding as SettingsBindingBase).clRoot)
                    // Each bean is matched against all three consent types; an unmatched type
                    // changes nothing, and if two beans share a type the later one sets the final
                    // state.
                    for (bean in payloadBean?.payload!!) {
                        if (bean.consentType == ContractContent.EMAIL.value()) {
                            // Email drives switch2, SMS switch3 and call switch1; isApproved ==
                            // true turns a null approval into unchecked.
                            activity.viewModel.emailConsentText.set(bean.consentDefinitionId)
                            (activity.dataBinding as SettingsBindingBase).switch2.isChecked =
                                bean.isApproved == true
                        }
                        if (bean.consentType == ContractContent.SMS.value()) {
                            activity.viewModel.smsConsentText.set(bean.consentDefinitionId)
                            (activity.dataBinding as SettingsBindingBase).switch3.isChecked =
                                bean.isApproved == true
                        }
                        if (bean.consentType == ContractContent.CALL.value()) {
                            activity.viewModel.callConsentText.set(bean.consentDefinitionId)
                            (activity.dataBinding as SettingsBindingBase).switch1.isChecked =
                                bean.isApproved == true
                        }
                    }
                }
            }

            else -> {
                val activity = owner as BrowserActivity
                // Any kind other than 4, 5 and 10 lands in this branch; only the value 3 finishes
                // the activity, and null or other numbers are ignored.
                val navigate = value as Int?
                if (navigate == 3) {
                    activity.finish()
                }
            }
        }
    }

    /**
     * Returns true when no local file exists, or when the server version compares greater than the
     * saved one; equal versions give false.
     */
    override fun e(fileBean: DownLoadFileBean): Boolean {
        val fileManager = owner as VdrFileManager
        val newVersion = fileBean.fileAccessInfo.version
        return if (fileManager.hasLocalFile()) {
            val localVersion = fileManager.savedVersion
            ReportLog.d("VdrFileManager", "versionNumFromServer is: " + newVersion + ", versionNumSp is: " + localVersion)


            newVersion.compareTo(localVersion) > 0
        } else {
            true
        }
    }

    override fun onSuccess(result: Any?) {
        val activity = owner as MarketActivity
        // The location may be null; it is logged either way, as "null" when absent, but only a
        // real fix updates the selection.
        val location = result as Location?
        Logger.log(location.toString())
        if (location != null) {
            activity.marketViewModel.selectLocation(LatLng(location.latitude, location.longitude))
        }
    }

    /**
     * Both parameters are ignored; any delivered message reports the intro as ended, and nothing
     * happens without a listener.
     */
    override fun handleMessage(scrollState: Int, target: Any?) {
        val player = owner as CyrizoVideoPlayer
        if (player.videoPlayerListener != null) player.videoPlayerListener?.isIntroEnded(true)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val editText = owner as A101EditText
        // Hands the text on to the listener a screen bound; fields without one ignore typing.
        try {
            // A null s becomes the string "null" through Kotlin's toString on a nullable receiver.
            editText.changedTextListener(s.toString())
        } catch (e: UninitializedPropertyAccessException) {
        }
    }

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        when (kind) {
            8 -> {
                val fragment = owner as CampaignsFragment
                val rect = Rect()
                // Tracking runs only while the adapter holds between one item and fewer than the
                // payload's total; for example, 10 of 25 qualifies, but once all 25 are loaded it
                // stops. The payload items must be non-null here or the !! throws.
                if ((fragment.dataBinding as CampaignsBindingBase).campaignList.adapter != null
                    && (fragment.dataBinding as CampaignsBindingBase).campaignList.adapter?.itemCount != null
                    && (fragment.dataBinding as CampaignsBindingBase).campaignList.adapter?.itemCount!! > 0
                    && (fragment.dataBinding as CampaignsBindingBase).campaignList.adapter?.itemCount!!
                    < fragment.campaignsViewModel.campaignPayload.value?.items?.size!!
                ) {
                    // Report each fully visible campaign once
                    for (i in 0 until (fragment.dataBinding as CampaignsBindingBase).campaignList.adapter?.itemCount!!) {
                        val itemView =
                            (fragment.dataBinding as CampaignsBindingBase).campaignList.findViewHolderForAdapterPosition(i)?.itemView
                        val layoutAdapter =
                            ((fragment.dataBinding as CampaignsBindingBase).campaignList.adapter as GeneralCampaignListAdapter)
                        val position = layoutAdapter.campaignList[i]
                        // getLocalVisibleRect fills rect with the item's on-screen part; requiring
                        // its height to reach the full item height means a 300 px item showing 120
                        // px is skipped.
                        if (itemView != null && itemView.getLocalVisibleRect(rect) && itemView.getLocalVisibleRect(rect)
                            && rect.height() >= itemView.height && !position.isEventSentBefore
                        ) {
                            fragment.homeViewModel.trackCampaignView(position)
                            // Marking the item stops later scroll events from reporting it again.
                            position.isEventSentBefore = true
                        }
                    }
                }
                // The last child is the scrolled content; the bottom is reached when scrollY is at
                // least content height minus viewport height, e.g. 2400 − 800 = 1600.
                val view = v.getChildAt(v.childCount - 1)
                // scrollY > oldScrollY limits loading to downward scrolls; each qualifying event
                // posts its own delayed load after 500 ms.
                if (view != null && (scrollY >= (view.measuredHeight - v.measuredHeight)) && scrollY > oldScrollY) {
                    UiHelper.runDelayed(
                        fragment.requireActivity(),
                        500L,
                        CampaignPageLoader(fragment)
                    )
                }
            }
            else -> {
                // Any kind other than 8 takes this branch and is treated as the recipes screen.
                val activity = owner as RecipesActivity
                val view = v.getChildAt(v.childCount - 1)
                if (view != null && (scrollY >= (view.measuredHeight - v.measuredHeight)) && scrollY > oldScrollY) {
                    UiHelper.runDelayed(activity, 500L, RecipesActivity.RecipesPaginationLoader(activity))
                }
            }

        }

    }


}
