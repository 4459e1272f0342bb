/*
 * Shows the detail of one campaign product passed in the fragment arguments. initViews binds the
 * product to the layout, builds a styled reward header, logs a product_detail event and then wires
 * three click handlers. The product field is set only when the argument is present, so the
 * handlers that read it check isInitialized first. The buy handler still opens MarketActivity
 * without a product. Instances are meant to come from newInstance, which writes the argument under
 * the same key that initViews reads.
 */
package campaign.detail

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import app.dialog.ShareUtils
import app.dialog.ViewUtils
import navigation.Navigator
import analytics.AnalyticsTracker
import app.ui.binding.ProductDetailBinding
import ui.support.ListUtils
import com.a101.plus.R
import com.adjust.sdk.Adjust
import com.huawei.hms.maps.MapsInitializer
import com.cyrizo.a101.app.A101App
import com.cyrizo.a101.app.ui.home.fragments.main.model.ProductItems
import com.cyrizo.a101.app.ui.markets.activity.MarketActivity
import app.dialog.AnnotationMessages
import app.dialog.spToPx

class CampaignDetailFragment : AppBaseFragment() {

    lateinit var binding2: ProductDetailBinding

    /**
     * Assigned only inside initViews when the argument parcel is present, and left uninitialized
     * otherwise.
     */
    lateinit var product: ProductItems

    override fun getLayoutId(): Int = R.layout.fragment_mep_campaign_detail

    override fun initViews() {
        binding2 = inflateBinding()
        arguments?.getParcelable<ProductItems>("ARG_MEP_CAMPAIGN")?.let {
            product = it
            binding2.product = product
            val context: Context = requireContext()
            val headerRewardValue: String? = product.headerRewardValue
            val headerRewardText: String? = product.headerRewardText
            // The header text is the value, a space, then the text, so value "50" and text "TL"
            // give "50 TL".
            val headerRewardMessage: SpannableString =
                SpannableString("${headerRewardValue} ${headerRewardText}")
            val list_indicies: List<String?> = mutableListOf(headerRewardValue)
            // The colour here and the 16sp size below cover indices 0 up to the value's length, so
            // in "50 TL" only "50" is styled.
            AnnotationMessages.setColorSpan(headerRewardMessage, context, R.color.turquoise, 0, list_indicies.get(0)?.length!!);
            AnnotationMessages.setSizeSpan(
                headerRewardMessage,
                context.spToPx(16),
                0,
                list_indicies.get(0)?.length!!
            );
            AnnotationMessages.setFontSpan(
                headerRewardMessage,
                context,
                R.font.tt_fors_demi_bold,
                0,
                headerRewardText?.length!!
            );

            binding2.description = headerRewardMessage
            AnalyticsTracker.trackEvent(
                "product_detail",
                mapOf(
                    "code" to ListUtils.orEmpty(product.campaignCode),
                    "productCode" to ListUtils.orEmpty(product.code),
                    "productName" to ListUtils.orEmpty(product.name)
                ),
                null
            )
        }
        // Initializes the map SDK before MarketActivity starts. The product event is sent only
        // when a product was bound, but the store screen opens either way.
        ViewUtils.setOnClick(binding2.buyButton) {
            MapsInitializer.initialize(requireActivity().applicationContext)
            if (::product.isInitialized) {
                AnalyticsTracker.trackEvent(
                    "click_available_stores",
                    mapOf(
                        "code" to ListUtils.orEmpty(product.code),
                        "name" to ListUtils.orEmpty(product.name)
                    ),
                    null
                )
            }
            analyticsHelper.logEvent(
                "click_product_detail_stores",
                AnnotationMessages.of(
                    "advertisingId" to A101App.lastDeepLink,
                    "adId" to Adjust.getAdid()
                )
            )
            Navigator.NavigatorBuilder(requireActivity(), MarketActivity::class.java)
                .build()
                .start()
        }
        ViewUtils.setOnClick(binding2.productImage) {
            dismiss()
        }
        ViewUtils.setOnClick(binding2.badgeImage) {
            // Without a product there is no link to share, and no event.
            if (::product.isInitialized) {
                AnalyticsTracker.trackEvent(
                    "click_campaign_sharing", mapOf(
                        "code" to ListUtils.orEmpty(product.code),
                        "name" to ListUtils.orEmpty(product.name)
                    ),
                    null
                )
                ShareUtils.share(context, product.dynamicLink)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen name on every resume, so coming back to the fragment reports it
        // again.
        analyticsHelper.setScreenFragment("pbhDetay", this)
    }

    companion object {

        /**
         * A null items is still stored, and initViews then skips its let block and leaves product
         * uninitialized.
         */
        fun newInstance(items: ProductItems?): CampaignDetailFragment {
            val args = Bundle()

            args.putParcelable("ARG_MEP_CAMPAIGN", items)

            val fragment = CampaignDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
