/*
 * Shows one campaign or announcement in a bottom sheet. initViews reads the CampaignItem from the
 * arguments and puts a cover media in front when needed. It then feeds the item to a ViewPager2
 * whose pages are ImageCampaignFragment instances, with one indicator dot per page. A page change
 * callback keeps the dots in step through updateIndicators. Without an item the sheet dismisses
 * itself before any analytics or click handlers are set; with one, it logs a detail event and
 * wires the stores, close and share buttons.
 */
package campaign.detail2

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import analytics.FirebaseAnalyticsHelper
import app.dialog.DrawableUtils
import app.dialog.UiHelper
import app.dialog.ViewUtils.setThrottledClickListener as clicks
import app.dialog.ViewUtils.setHeight
import app.dialog.ShareUtils
import navigation.Navigator
import app.dialog.AnnotationMessages
import app.dialog.nullToEmpty
import analytics.AnalyticsTracker
import app.ui.binding.CampaignDetailBinding
import app.dialog.dpToPx
import androidx.core.view.get as getChildOrThrow
import com.a101.plus.R
import com.adjust.sdk.Adjust
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.huawei.hms.maps.MapsInitializer
import com.cyrizo.a101.app.A101App
import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.CampaignItem
import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.CampaignMedia
import com.cyrizo.a101.app.ui.markets.activity.MarketActivity

class CampaignDetailFragment : CampaignDetailBaseFragment() {

    /**
     * Binding of fragment_campaign_detail, inflated into the base sheet's container by
     * inflateBinding.
     */
    lateinit var binding2: CampaignDetailBinding
    lateinit var campaignItem: CampaignItem
    lateinit var pagerAdapter: CampaignPagerAdapter

    override fun getLayoutId(): Int = R.layout.fragment_campaign_detail

    companion object {
        private const val ARG_CAMPAIGN_DETAIL = "ARG_CAMPAIGN_DETAIL"
        private const val DEFAULT_PAGE = 0

        /**
         * A null item is still put in the bundle; initViews then finds no parcelable and dismisses
         * the sheet.
         */
        fun newInstance(item: CampaignItem?) = CampaignDetailFragment().apply {
            arguments = bundleOf(
                ARG_CAMPAIGN_DETAIL to item
            )
        }
    }

    /**
     * campaignItem is lateinit and set only in initViews when arguments hold an item; without one
     * no screen is logged.
     */
    override fun onResume() {
        super.onResume()
        if (!::campaignItem.isInitialized) return
        // An item whose isAnnouncement is true is logged as duyuruDetay; false or null fall back
        // to kampanyaDetay.
        firebaseAnalyticsHelper.setScreenFragment(
            if (campaignItem.isAnnouncement == true) {
                "duyuruDetay"
            } else "kampanyaDetay",
            this
        )
    }

    override fun onStart() {
        super.onStart()
        // Expands the sheet again on every start. The root's parent must be the view holding the
        // BottomSheetBehavior, or from throws.
        BottomSheetBehavior.from(requireView().parent as View).apply {
            setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    override fun initViews() {
        binding2 = inflateBinding()
        arguments?.apply {
            getParcelable<CampaignItem>(ARG_CAMPAIGN_DETAIL)
                ?.let {
                    campaignItem = it
                    binding2.item = campaignItem

                    // put the cover image first unless the first media already shows it
                    if (campaignItem.medias.isNullOrEmpty().not() &&
                        campaignItem.medias?.get(0)?.thumbnailUrl == campaignItem.imageUrl
                    ) {
                        // nothing to do
                    } else {
                        // Example: medias [a, b], where a's thumbnailUrl differs from imageUrl,
                        // become [cover, a, b], which makes three pages. Null or empty medias
                        // become [cover] alone. The list is written back to campaignItem, which
                        // the adapter reads for its count and every page receives.
                        val medias: ArrayList<CampaignMedia?> = arrayListOf()
                        medias.add(CampaignMedia(null, campaignItem.imageUrl))
                        campaignItem.medias?.forEach { campaignMedia ->
                            medias.add(campaignMedia)
                        }
                        campaignItem.medias = medias
                    }

                    pagerAdapter = CampaignPagerAdapter(requireActivity(), campaignItem)
                    binding2.llIndicatorContainer.removeAllViews()
                    // One dot per page. All start with the active drawable, and
                    // updateIndicators(DEFAULT_PAGE) then leaves only the first one active.
                    val indicators = arrayOfNulls<ImageView>(pagerAdapter.itemCount)
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // LinearLayout margins are in pixels, so each dot gets 8 px on its left and
                    // right.
                    layoutParams.setMargins(8, 0, 8, 0)
                    repeat(indicators.size) {
                        indicators[it] = ImageView(requireContext())
                        indicators[it]?.apply {
                            setImageDrawable(
                                DrawableUtils.getDrawable(
                                    this,
                                    R.drawable.ic_indicator_active
                                )
                            )
                            setLayoutParams(layoutParams)
                        }
                        binding2.llIndicatorContainer.addView(indicators[it])
                    }
                    updateIndicators(DEFAULT_PAGE)

                    binding2.viewPager.apply {
                        adapter = pagerAdapter
                        orientation = ViewPager2.ORIENTATION_HORIZONTAL
                        setPageTransformer(null)
                        isUserInputEnabled = true
                    }
                }
        }

        binding2.viewPager.apply {
            // Keeps the pager at a 335:150 width-to-height ratio of the screen width less 40 dp.
            // Example: a 1080 px width with 40 dp at 120 px gives 960 × 150 / 335, about 430 px.
            // This runs even when the sheet is about to dismiss.
            setHeight(
                (UiHelper.getScreenWidth() - requireContext().dpToPx(40)) * 150 / 335
            )
        }

        // If arguments gave no item, campaignItem is still unset here, so the sheet closes.
        if (!::campaignItem.isInitialized) {
            dismiss()
            return
        }
        // Reached only with an item, so the detail event carries its code and name, with null
        // fields passed through nullToEmpty.
        val code = campaignItem.code.nullToEmpty()

        val name = campaignItem.name.nullToEmpty()
        AnalyticsTracker.sendEvent(
            "campaign_detail",
            mapOf(
                Pair("code", code),
                Pair("name", name)
            ),
            null
        )

        binding2.componentStores.clicks {
            // The map SDK is initialized with the application context before the store screen
            // opens in MarketActivity.
            MapsInitializer.initialize(requireActivity().applicationContext)

            val code = campaignItem.code.nullToEmpty()

            val name = campaignItem.name.nullToEmpty()
            AnalyticsTracker.sendEvent(
                "click_available_stores",
                mapOf(
                    Pair("code", code),
                    Pair("name", name)
                ),
                null
            )

            // advid holds A101App.lastDeepLink and is logged under advertisingId next to the
            // Adjust adid; either may be null.
            val advid: String? = A101App.lastDeepLink
            val adid: String? = Adjust.getAdid()
            firebaseAnalyticsHelper.logEvent(
                "click_campaign_detail_stores",
                AnnotationMessages.of(
                    Pair("advertisingId", advid),
                    Pair("adId", adid)
                )
            )

            Navigator.NavigatorBuilder(requireActivity(), MarketActivity::class.java)
                .newTask()
                .build()
                .start()
        }

        binding2.ivClose.clicks {
            dismiss()
        }

        binding2.ivShare.clicks {
            AnalyticsTracker.sendEvent(
                "click_campaign_sharing",
                mapOf(
                    Pair(
                        "code",
                        campaignItem.code.nullToEmpty()
                    ),
                    Pair(
                        "name",
                        campaignItem.name.nullToEmpty()
                    )
                ),
                null
            )
            ShareUtils.share(context, campaignItem.dynamicLink)
        }

        // Registered after the adapter is set, so each page selection, by swipe or by code, moves
        // the active dot to that page.
        binding2.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateIndicators(position)
            }
        })
    }

    /**
     * Marks the dot at position active and every other dot inactive; a position outside 0 until
     * childCount leaves all of them inactive. The ImageView cast holds because initViews clears
     * the container and then adds only ImageViews.
     */
    fun updateIndicators(position: Int) {
        for (i in 0 until binding2.llIndicatorContainer.childCount) {
            val imageView = binding2.llIndicatorContainer.getChildOrThrow(i) as ImageView
            if (i == position) {
                imageView.setImageDrawable(
                    DrawableUtils.getDrawable(
                        requireContext(),
                        R.drawable.ic_indicator_active,
                        null
                    )
                )
            } else {
                imageView.setImageDrawable(
                    DrawableUtils.getDrawable(
                        requireContext(),
                        R.drawable.ic_indicator_inactive,
                        null
                    )
                )
            }
        }
    }
}
