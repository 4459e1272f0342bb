/*
 * Shows the home-screen product list section and reports its see-all click, first scroll and
 * product clicks to analytics. The host must assign viewModel, fragmentManager and activity before
 * the user interacts with it, and call setItems to bind the list and register this view as its
 * click listener. See-all opens MepProductListActivity with the view model's current products, and
 * a product click opens CampaignDetailFragment. The scroll flag lives on the view model, so the
 * scroll event fires once for each view model rather than once for each component.
 */
package com.cyrizo.a101.app.ui.common.components.home

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import com.a101.plus.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.cyrizo.a101.app.ui.home.fragments.campaigns.OnProductClickListener
import com.cyrizo.a101.app.ui.home.fragments.campaigns.activity.MepProductListActivity
import com.cyrizo.a101.app.ui.home.fragments.main.MainViewModel
import com.cyrizo.a101.app.ui.home.fragments.main.model.ProductItems
import app.ui.binding.CampaignListBinding
import campaign.detail.CampaignDetailFragment
import app.dialog.setOnClick
import navigation.start
import navigation.Navigator

class A101HomeProductComponent(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs), OnProductClickListener {

    private val binding: CampaignListBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.component_a101_home_product,
            this,
            true
        )
    /**
     * Read inside the click and scroll callbacks, so using them before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: MainViewModel
    lateinit var fragmentManager: FragmentManager
    lateinit var activity: Activity

    init {
        // The same event name goes to both AnalyticsTracker and Firebase, and collection is
        // re-enabled on every click.
        binding.tvSeeAll.setOnClick {
            AnalyticsTracker.track("click_see_all_product", null, null)
            val firebaseAnalytics = FirebaseAnalytics.getInstance(it.context)
            firebaseAnalytics.setAnalyticsCollectionEnabled(true)
            firebaseAnalytics.logEvent("click_see_all_product", Bundle())
            Navigator.Builder(activity, MepProductListActivity::class.java)
                .start(bundleOf("ARG_MEP_CAMPAIGN_LIST" to viewModel.products.get()))
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // onScrolled fires on every scroll step, so the flag limits tracking to the first
                // one.
                if (viewModel.isProductScrollTracked.not()){


                    AnalyticsTracker.track("scroll_homepage_product", null, null)
                    viewModel.isProductScrollTracked = true
                }

            }
        })
    }

    /**
     * The argument reaches only the binding. The lateinit viewModel property used by the callbacks
     * is not set here.
     */
    fun setItems(viewModel: MainViewModel) {
        binding.viewModel = viewModel
        binding.listener = this
    }

    /**
     * A null item gives three null values, so an empty bundle is still logged and newInstance
     * receives null.
     */
    override fun onMepProductClick(item: ProductItems?) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity.applicationContext)
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
        val parameters: List<Pair<String, Any?>> = listOf(
            "campaignCode" to item?.campaignCode,
            "productName" to item?.name,
            "productCode" to item?.code
        )
        // only String, Double and Int values are sent; others are skipped
        val bundle = Bundle()
        for ((key, value) in parameters) {
            when (value) {
                is String -> bundle.putString(key, value)
                is Double -> bundle.putDouble(key, value)
                is Int -> bundle.putInt(key, value)
            }
        }
        firebaseAnalytics.logEvent("click_homepage_product", bundle)

        // The fragment's simple class name serves as the transaction tag.
        CampaignDetailFragment.newInstance(item)
            .show(fragmentManager, CampaignDetailFragment::class.java.simpleName)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
