/*
 * Turns an incoming link into a destination activity class, an extras bundle and optional launch
 * flags. The link can arrive as a string or as an intent resolved through Firebase Dynamic Links,
 * and both entry points funnel into controlDeeplink. controlDeeplink copies the first path segment
 * (as the page name) and every query parameter into the shared params map, then maps the page name
 * to a destination. The result is either posted as a DeeplinkDirectionEvent to ServiceHolder or,
 * for special pushes, opened at once through Navigator. The provider is a lazily created
 * singleton; its deepLink, path, flag and params are shared state that is reset at the end of
 * every controlDeeplink call. A PreferenceHelperImp must have been passed at least once before a
 * REGISTER or SURVEY link arrives, because those branches read the stored one.
 */
package com.cyrizo.a101.app.utils.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.cyrizo.a101.app.data.preference.PreferenceHelperImp
import com.cyrizo.a101.app.data.service.model.DeeplinkDirectionEvent
import com.cyrizo.a101.app.data.service.model.DeeplinkParam
import com.cyrizo.a101.app.ui.home.HomeActivity
import com.cyrizo.a101.app.ui.profile.notification.NotificationActivity
import com.cyrizo.a101.app.ui.register.activity.OtpRegisterActivity
import com.cyrizo.a101.app.ui.survey.activity.SurveyActivity
import navigation.Navigator
import app.ui.ServiceHolder
import ui.support.ListUtils

class DeeplinkProvider {

    /**
     * Link currently being handled. It is set at the start of controlDeeplink and nulled at the
     * end, so between calls it is normally null; only this class can assign it.
     */
    var deepLink: Uri? = null
        private set
    var path: String? = null
    /**
     * Launch flags for the destination. They stay null for REGISTER and SURVEY, whose branches
     * never set them, and are reset after each link.
     */
    var flag: Int? = null
    /**
     * Holds the last non-null imp passed to run; a later call with null keeps the earlier one.
     */
    lateinit var preferenceHelperImp: PreferenceHelperImp
    /**
     * Collects the page name and query parameters of the current link, and is replaced with an
     * empty one after each link so values do not carry over.
     */
    var params: DeeplinkParam = DeeplinkParam("", HashMap())

    companion object {
        var deeplinkProvider: DeeplinkProvider? = null
        // Double-checked creation: the outer check skips the lock once the instance exists, and
        // the inner check stops two threads that both passed the outer check from each creating
        // one.
        val instance: DeeplinkProvider?
            get() {
                if (deeplinkProvider == null) {
                    synchronized(DeeplinkProvider::class.java) {
                        if (deeplinkProvider == null) {
                            deeplinkProvider = DeeplinkProvider()
                        }
                    }
                }
                return deeplinkProvider
            }

        // Exposes the same shared instance to Java callers under the name provider.
        @JvmName("provider")
        fun getInstance() = instance
    }

    /**
     * String entry point: parses the text into a Uri and handles it directly, with no dynamic-link
     * lookup; isSpecialPush selects immediate navigation over posting an event.
     */
    fun run(currentActivity: Activity, deeplink: String, imp: PreferenceHelperImp?, isSpecialPush: Boolean) {
        controlDeeplink(currentActivity, Uri.parse(deeplink), imp, isSpecialPush)
    }

    /**
     * Intent entry point: resolution by Firebase Dynamic Links is asynchronous, so controlDeeplink
     * runs later in a listener scoped to the activity, and is never treated as a special push.
     */
    fun run(currentActivity: Activity, intent: Intent, imp: PreferenceHelperImp?) {
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(currentActivity) { pendingDynamicLinkData: PendingDynamicLinkData? ->

                // Get deep link from result (may be null if no link is found)
                if (pendingDynamicLinkData != null)  {
                    val deepLink = pendingDynamicLinkData.link
                    controlDeeplink(currentActivity, deepLink!!, imp, false)
                } else {
                    // No dynamic link was found, so the raw intent data is used instead; if that
                    // is null too, there is no page name and nothing is opened.
                    controlDeeplink(currentActivity, intent.data, imp, false)
                }
            }
            .addOnFailureListener(currentActivity) {
                // A failed lookup also falls back to the raw intent data, so a plain deep link
                // still routes.
                controlDeeplink(currentActivity, intent.data, imp, false)
            }
    }

    private fun controlDeeplink(
        currentActivity: Activity,
        data: Uri?,
        imp: PreferenceHelperImp?,
        isSpecialPush: Boolean
    ) {
        // Home is the default destination, which branches may override; null means nothing is
        // launched.
        var direction: Class<*>? = HomeActivity::class.java
        this.deepLink = data
        if (imp != null) {
            preferenceHelperImp = imp
        }
        // Query parameter names: a link ending in /PRODUCT_DETAIL?id=42 gives ["id"]. This is null
        // when deepLink is null.
        val eventParams = deepLink?.queryParameterNames?.toList()
        deepLink?.pathSegments?.let {
            if (it.isNotEmpty()) {
                // Only the first segment counts, so for a path /CAMPAIGN_DETAIL/extra the page
                // name is CAMPAIGN_DETAIL and "extra" is ignored.
                val pageName = it[0]
                if (!pageName.isNullOrEmpty())
                    params.params?.put(DeeplinkConstants.PAGE_NAME, pageName)
            }
        }

        if (eventParams?.isNotEmpty() == true) {
            // Query values are put after the page name, so a query parameter named pageName would
            // overwrite it. Example: /STORY?id=7 gives {pageName=STORY, id=7}.
            eventParams.forEach {
                val value = deepLink!!.getQueryParameter(it)
                params.params?.put(it, value!!)
            }
        }

        var bundle = Bundle()
        // The literal key "ARG_PARAMS" differs from DeeplinkConstants.ARG_PARAMS
        // ("deeplinkParams"), so the parcelled params and the page string set by the branches sit
        // side by side in the bundle.
        bundle.putParcelable("ARG_PARAMS", params)

        // An empty map means no page name and no parameters, so the direction is cleared.
        if (ListUtils.isEmpty(params.params).not()) {
            val pageName = params.params?.get(DeeplinkConstants.PAGE_NAME)
            // A missing or blank page name also clears the direction, even when query parameters
            // exist.
            if (pageName.isNullOrBlank().not()) {
                params.pageName = pageName
                // Matching is exact and case-sensitive: "homepage" does not equal HOMEPAGE, so it
                // falls through to else and nothing opens.
                when (pageName) {
                    // Most branches keep HomeActivity, set NEW_TASK and put the page name under
                    // ARG_PARAMS so the receiver can pick the screen to show.
                    DeeplinkConstants.PATH_HOME -> {
                        direction = HomeActivity::class.java
                        flag = Intent.FLAG_ACTIVITY_NEW_TASK
                        bundle.putString(DeeplinkConstants.ARG_PARAMS, DeeplinkConstants.PATH_HOME)
                    }
                    DeeplinkConstants.PATH_REGISTER -> {
                        // Login state decides the target. No flag and no ARG_PARAMS string are set
                        // here, so only the parcelled params reach the screen.
                        direction = if (preferenceHelperImp!!.isUserLoggedIn()) {
                            HomeActivity::class.java
                        } else {
                            OtpRegisterActivity::class.java
                        }
                    }
                    DeeplinkConstants.PATH_PROFILE -> {
                        direction = HomeActivity::class.java
                        flag = Intent.FLAG_ACTIVITY_NEW_TASK
                        bundle.putString(DeeplinkConstants.ARG_PARAMS, DeeplinkConstants.PATH_PROFILE)
                    }
                    DeeplinkConstants.PATH_SURVEY -> {
                        // Logged-out users are sent to OtpRegisterActivity instead of the survey.
                        direction = if (preferenceHelperImp!!.isUserLoggedIn()) {
                            SurveyActivity::class.java
                        } else {
                            OtpRegisterActivity::class.java
                        }
                    }
                    DeeplinkConstants.PATH_RECIPE -> {
                        flag = Intent.FLAG_ACTIVITY_NEW_TASK
                        bundle.putString(DeeplinkConstants.ARG_PARAMS, DeeplinkConstants.PATH_RECIPE)
                        // The id query value is forwarded under the same id key only when it is
                        // non-blank; for example, ?id=12 adds id="12".
                        params.params?.get(DeeplinkConstants.PARAM_ID)?.let {
                            if (it.isNullOrBlank().not()) {
                                bundle.putString(DeeplinkConstants.PARAM_ID, it)
                            }
                        }
                    }
                    DeeplinkConstants.PATH_STORY -> {
                        flag = Intent.FLAG_ACTIVITY_NEW_TASK
                        bundle.putString(DeeplinkConstants.ARG_PARAMS, DeeplinkConstants.PATH_STORY)
                        params.params?.get(DeeplinkConstants.PARAM_ID)?.let {
                            if (it.isNullOrBlank().not()) {
                                bundle.putString(DeeplinkConstants.PARAM_ID, it)
                            }
                        }
                    }
                    DeeplinkConstants.PATH_PRODUCT_DETAIL -> {
                        flag = Intent.FLAG_ACTIVITY_NEW_TASK
                        bundle.putString(
                            DeeplinkConstants.ARG_PARAMS,
                            DeeplinkConstants.PATH_PRODUCT_DETAIL
                        )

                        // The product id is passed under product_id rather than id.
                        params.params?.get(DeeplinkConstants.PARAM_ID)?.let {
                            if (it.isNullOrBlank().not()) {
                                bundle.putString(DeeplinkConstants.PATH_PRODUCT_ID, it)
                            }
                        }
                    }
                    DeeplinkConstants.PATH_FAQ -> {
                        flag = Intent.FLAG_ACTIVITY_NEW_TASK
                        bundle.putString(DeeplinkConstants.ARG_PARAMS, DeeplinkConstants.PATH_FAQ)
                        // The id query value becomes the FAQ category, stored under
                        // faq_category_id.
                        params.params?.get(DeeplinkConstants.PARAM_ID)?.let {
                            if (it.isNullOrBlank().not()) {
                                bundle.putString(
                                    DeeplinkConstants.PATH_FAQ_CATEGORY_ID,
                                    params.params?.get(
                                        DeeplinkConstants.PARAM_ID
                                    )
                                )
                            }
                        }
                    }
                    DeeplinkConstants.PATH_ONE_MONTH_TRANSACTIONS -> {
                        flag = Intent.FLAG_ACTIVITY_NEW_TASK
                        bundle.putString(
                            DeeplinkConstants.ARG_PARAMS, DeeplinkConstants.PATH_ONE_MONTH_TRANSACTIONS
                        )
                        // Transaction page index: 0 selects the one-month view, and
                        // ALL_TRANSACTIONS below uses 1.
                        bundle.putInt(DeeplinkConstants.PATH_TRANSACTIONS_PAGE, 0)
                    }
                    DeeplinkConstants.PATH_ALL_TRANSACTIONS -> {
                        flag = Intent.FLAG_ACTIVITY_NEW_TASK
                        bundle.putString(
                            DeeplinkConstants.ARG_PARAMS, DeeplinkConstants.PATH_ALL_TRANSACTIONS
                        )
                        bundle.putInt(DeeplinkConstants.PATH_TRANSACTIONS_PAGE, 1)
                    }
                    DeeplinkConstants.PATH_COUPON_DETAIL -> {
                        flag = Intent.FLAG_ACTIVITY_NEW_TASK
                        bundle.putString(
                            DeeplinkConstants.ARG_PARAMS, DeeplinkConstants.PATH_COUPON_DETAIL
                        )
                        // The coupon id is forwarded under coupon_id.
                        params.params?.get(DeeplinkConstants.PARAM_ID)?.let {
                            if (it.isNullOrBlank().not()) {
                                bundle.putString(DeeplinkConstants.PATH_COUPON_ID, it)
                            }
                        }
                    }
                    DeeplinkConstants.PATH_QR_CODE -> {
                        flag = Intent.FLAG_ACTIVITY_NEW_TASK
                        bundle.putString(DeeplinkConstants.ARG_PARAMS, DeeplinkConstants.PATH_QR_CODE)
                    }
                    DeeplinkConstants.PATH_BALANCE -> {
                        flag = Intent.FLAG_ACTIVITY_NEW_TASK
                        bundle.putString(DeeplinkConstants.ARG_PARAMS, DeeplinkConstants.PATH_BALANCE)
                    }
                    DeeplinkConstants.PATH_COME_TODAY_DETAIL -> {
                        flag = Intent.FLAG_ACTIVITY_NEW_TASK
                        bundle.putString(
                            DeeplinkConstants.ARG_PARAMS, DeeplinkConstants.PATH_COME_TODAY_DETAIL
                        )

                    }
                    DeeplinkConstants.PATH_CAMPAIGN_DETAIL -> {
                        flag = Intent.FLAG_ACTIVITY_NEW_TASK
                        bundle.putString(
                            DeeplinkConstants.ARG_PARAMS, DeeplinkConstants.PATH_CAMPAIGN_DETAIL
                        )
                        // The campaign id is forwarded under campaign_id.
                        params.params?.get(DeeplinkConstants.PARAM_ID)?.let {
                            if (it.isNullOrBlank().not()) {
                                bundle.putString(DeeplinkConstants.PARAM_CAMPAIGN_ID, it)
                            }
                        }
                    }
                    DeeplinkConstants.PATH_CUSTOMER_CAMPAIGNS -> {
                        flag = Intent.FLAG_ACTIVITY_NEW_TASK
                        bundle.putString(
                            DeeplinkConstants.ARG_PARAMS, DeeplinkConstants.PATH_CUSTOMER_CAMPAIGNS
                        )
                    }
                    DeeplinkConstants.PATH_GENERAL_CAMPAIGNS -> {
                        flag = Intent.FLAG_ACTIVITY_NEW_TASK
                        bundle.putString(
                            DeeplinkConstants.ARG_PARAMS, DeeplinkConstants.PATH_GENERAL_CAMPAIGNS
                        )
                    }
                    DeeplinkConstants.PATH_PRODUCT -> {
                        flag = Intent.FLAG_ACTIVITY_NEW_TASK
                        bundle.putString(DeeplinkConstants.ARG_PARAMS, DeeplinkConstants.PATH_PRODUCT)
                    }
                    DeeplinkConstants.PATH_STORES -> {
                        flag = Intent.FLAG_ACTIVITY_NEW_TASK
                        bundle.putString(DeeplinkConstants.ARG_PARAMS, DeeplinkConstants.PATH_STORES)
                    }
                    DeeplinkConstants.PATH_OUR_HISTORY -> {
                        flag = Intent.FLAG_ACTIVITY_NEW_TASK
                        bundle.putString(DeeplinkConstants.ARG_PARAMS, DeeplinkConstants.PATH_OUR_HISTORY)
                    }
                    DeeplinkConstants.PATH_COMMUNICATIONS_PREFERENCES -> {
                        flag = Intent.FLAG_ACTIVITY_NEW_TASK
                        bundle.putString(DeeplinkConstants.ARG_PARAMS, DeeplinkConstants.PATH_COMMUNICATIONS_PREFERENCES)
                    }
                    DeeplinkConstants.RECIPE_ALL_CATEGORIES -> {
                        flag = Intent.FLAG_ACTIVITY_NEW_TASK
                        bundle.putString(DeeplinkConstants.ARG_PARAMS, DeeplinkConstants.RECIPE_ALL_CATEGORIES)
                    }
                    else -> direction = null
                }
            } else {
                direction = null
            }
        } else {
            direction = null
        }
        // Landing and notification screens close before routing, whether or not a destination was
        // found.
        if (currentActivity is LandingPageActivity || currentActivity is NotificationActivity) {
            currentActivity.finish()
        }
        // Routing happens only if a direction survived the checks above.
        direction?.let {
            if (isSpecialPush.not()) {
                // Regular links are posted as an event carrying class, bundle and flag, for
                // another component to act on.
                ServiceHolder.getInstance().send(DeeplinkDirectionEvent(it, bundle, flag))

            } else {
                // Special pushes navigate immediately from the current activity; flag may be null
                // here.
                Navigator.Builder(currentActivity, it).setExtras(bundle).setFlags(flag).build().navigate()
            }
        }
        //finishing deeplinking params
        deepLink = null
        // Clears the shared state so the next link starts empty. Assigning a new DeeplinkParam
        // leaves the old object, already placed in the bundle, unchanged.
        path = null
        flag = null
        params = DeeplinkParam("", HashMap())
    }

    /**
     * Values fall into three groups regardless of prefix: page names matched against the first
     * path segment (for example HOMEPAGE and STORY), the query key id, and bundle keys read by
     * destinations (product_id, faq_category_id, coupon_id, campaign_id, transaction_page,
     * deeplinkParams).
     */
    object DeeplinkConstants {
        /**
         * Key under which the first path segment is stored in params.
         */
        const val PAGE_NAME = "pageName"
        const val ARG_PARAMS = "deeplinkParams"
        const val PATH_SURVEY = "SURVEY"
        const val PATH_RECIPE = "RECIPE_MEDIA_DETAIL"
        const val RECIPE_ALL_CATEGORIES = "RECIPE_ALL_CATEGORIES"
        const val PATH_STORY = "STORY"
        const val PATH_HOME = "HOMEPAGE"
        const val PATH_REGISTER = "REGISTER"
        const val PATH_PROFILE = "PROFILE"
        const val PATH_PRODUCT = "PRODUCT"
        const val PATH_STORES = "STORES"
        const val PATH_OUR_HISTORY = "OURHISTORY"
        const val PATH_COMMUNICATIONS_PREFERENCES = "COMMUNICATIONS_PREFERENCES"
        /**
         * This is the only query parameter the branches read; any others are just carried inside
         * params.
         */
        const val PARAM_ID = "id"
        const val PATH_PRODUCT_DETAIL = "PRODUCT_DETAIL"
        const val PATH_PRODUCT_ID = "product_id"
        const val PATH_FAQ = "FAQ"
        const val PATH_FAQ_CATEGORY_ID = "faq_category_id"
        const val PATH_COUPON_ID = "coupon_id"
        const val PATH_TRANSACTIONS_PAGE = "transaction_page"
        const val PATH_ALL_TRANSACTIONS = "ALL_TRANSACTIONS"
        const val PATH_ONE_MONTH_TRANSACTIONS = "ONEMONTH_TRANSACTIONS"
        const val PATH_QR_CODE = "QRCODE"
        const val PATH_COUPON_DETAIL = "COUPON_DETAIL"
        const val PATH_BALANCE = "BALANCE"
        const val PARAM_CAMPAIGN_ID = "campaign_id"
        const val PATH_GENERAL_CAMPAIGNS = "GENERAL_CAMPAIGNS"
        const val PATH_CUSTOMER_CAMPAIGNS = "CUSTOMER_CAMPAIGNS"
        const val PATH_CAMPAIGN_DETAIL = "CAMPAIGN_DETAIL"
        const val PATH_COME_TODAY_DETAIL = "COMETODAY_DETAIL"
    }

}
