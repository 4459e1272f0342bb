/*
 * Shows a two-column grid of products handed over in the launching intent and reacts when a
 * product is tapped. setupBinding reads the list from the extras, builds the adapter with this
 * activity as its OnProductClickListener and attaches it to the recycler view. A tap comes back
 * through onMepProductClick, which logs an analytics event and opens the product's detail sheet.
 * MainViewModel serves as the screen's view model and is also bound to the layout.
 */
package com.cyrizo.a101.app.ui.home.fragments.campaigns.activity

import android.os.Bundle

import androidx.activity.viewModels

import app.dialog.dpToPx

import com.a101.plus.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.cyrizo.a101.app.ui.home.fragments.campaigns.OnProductClickListener
import com.cyrizo.a101.app.ui.home.fragments.main.MainViewModel
import com.cyrizo.a101.app.ui.home.fragments.main.model.ProductItems

import base.BaseBindingActivity

import app.binding.MepProductAdapter

import campaign.detail.CampaignDetailFragment

import base.BaseViewModel

import app.ui.GridSpacingItemDecoration

import app.dialog.UiHelper

import app.ui.binding.MainBinding

class MepProductListActivity : BaseBindingActivity<MainBinding>(R.layout.activity_mep_campaign_list),
    OnProductClickListener {

    override val viewModel: BaseViewModel
        get() = mainViewModel

    private val mainViewModel by viewModels<MainViewModel>()

    override fun onMepProductClick(items: ProductItems?) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
        // When items is null every value here is null, and a null matches none of the type
        // branches below, so the event is then logged with an empty bundle.
        val parameters: List<Pair<String, Any?>> = listOf(Pair("campaignCode", items?.campaignCode),
            Pair("productName", items?.name),
            Pair("productCode", items?.code))
        // Only String, Double and Int values are put into the event bundle
        val bundle = Bundle()
        for ((key, value) in parameters) {
            when (value) {
                is String -> bundle.putString(key, value)
                is Double -> bundle.putDouble(key, value)
                is Int -> bundle.putInt(key, value)
            }
        }
        firebaseAnalytics.logEvent("click_productlist_page_product", bundle)

        // The sheet is opened even when items is null, tagged with the fragment's class name.
        CampaignDetailFragment.newInstance(items).show(supportFragmentManager, CampaignDetailFragment::class.java.simpleName)
    }

    override fun onResume() {
        super.onResume()
        analyticsHelper.setScreen("pbhListe", this)
    }

    override fun setupBinding() {
        super.setupBinding()
        UiHelper.setTransparentStatusBar(this)
        dataBinding.viewModel = mainViewModel

        val bundle = intent?.extras
        val campaignList = bundle?.getParcelableArrayList<ProductItems>("ARG_MEP_CAMPAIGN_LIST")
        // Without a non-empty list no adapter is attached and the grid stays empty.
        if (campaignList?.isNotEmpty() == true) {
            val list = bundle?.getParcelableArrayList<ProductItems>("ARG_MEP_CAMPAIGN_LIST")
            if(list?.isNotEmpty() == true) {
                MepProductAdapter(list, this@MepProductListActivity).also { adapter ->
                    val spanCount = 2
                    val spacing = 15
                    val includeEdge = false
                    dataBinding.recyclerView.addItemDecoration(
                        GridSpacingItemDecoration(spanCount, dpToPx(spacing), includeEdge)
                    )
                    // A cache size of zero keeps no off-screen item views, so items scrolled back
                    // into view are bound again.
                    dataBinding.recyclerView.setItemViewCacheSize(0)
                    dataBinding.recyclerView.adapter = adapter
                }
            }
        }
    }
}
