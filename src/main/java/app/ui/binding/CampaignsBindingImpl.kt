/*
 * Binds a campaign grid. Each setter stores its value, sets a dirty bit and asks for a rebind.
 * executeBindings later reads and clears those bits under the object lock and pushes the payload's
 * items into the RecyclerView. The first bind with items creates a GeneralCampaignListAdapter;
 * later payloads are appended to that same adapter as further pages. No observable fields are
 * registered, so only the setters cause rebinding.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.a101.plus.R
import com.cyrizo.a101.app.ui.home.fragments.campaigns.CampaignsViewModel
import com.cyrizo.a101.app.ui.home.fragments.campaigns.adapter.CampaignSpanSizeLookup
import com.cyrizo.a101.app.ui.home.fragments.campaigns.adapter.GeneralCampaignListAdapter
import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.CampaignItem
import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.GeneralCampaignPayload
import com.cyrizo.lds_story.ui.story.StoryCustomView

/**
 * mapBindings fills bindings in slot order: 0 is the root ConstraintLayout, 1 the campaign
 * RecyclerView, and 2 to 5 come from sViewsWithIds. The 0 passed to the base is the count of
 * observed local fields.
 */
class CampaignsBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any>
) :
    CampaignsBindingBase(
        bindingComponent, root, 0, bindings[2] as View, bindings[1] as RecyclerView, bindings[4] as NestedScrollView,
        bindings[5] as StoryCustomView, bindings[3] as AppCompatTextView
    ) {
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds))

    /**
     * Bits: 0x2 click listener, 0x4 view model, 0x8 payload, 0x10 initial bind. Starting at -1
     * leaves every bit set until init narrows it.
     */
    var mDirtyFlags: Long = -1

    init {
        campaignList.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        root.setTag(R.id.dataBinding, this)
        synchronized(this) {
            // 16 is the 0x10 bit, which lies inside the 0x1e mask, so the first executeBindings
            // runs the whole bind block even if no setter has been called.
            mDirtyFlags = 16
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0.toLong()
        }
    }

    override fun setClickListener(clickListener: GeneralCampaignListAdapter.OnCampaignClickListener?) {
        this.clickListener = clickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(11)
        requestRebind()
    }

    override fun setPayload(payload: GeneralCampaignPayload?) {
        this.payload = payload
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(14)
        requestRebind()
    }

    override fun setViewModel(viewModel: CampaignsViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(91)
        requestRebind()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            // Reading and clearing in one locked step means a setter that runs during this pass
            // sets a fresh bit and schedules another pass, so its change is not lost.
            mDirtyFlags = 0
        }
        val clickListener = clickListener
        val viewModel = viewModel
        val payload = payload
        var campaign: ArrayList<CampaignItem>? = null
        var hasNextPage = false
        // A null payload leaves campaign null, and the block below then detaches the adapter.
        if (dirtyFlags and 0x1eL != 0L && payload != null) {
            campaign = payload.items
            hasNextPage = payload.hasNextPage
        }

        // Bind View
        if (dirtyFlags and 0x1eL != 0L) {
            val recyclerView = campaignList

            if (campaign == null) {
                // No items: detach the adapter
                recyclerView.adapter = null
            } else {

                if (recyclerView.adapter == null) {
                    // In this method, the click listener and view model reach the adapter only
                    // here, when it is first created; later setter calls do not pass them to an
                    // existing adapter.
                    val adapter: GeneralCampaignListAdapter = GeneralCampaignListAdapter(campaign, hasNextPage, clickListener, viewModel)
                    adapter.setHasStableIds(true)
                    recyclerView.itemAnimator = null
                    recyclerView.adapter = adapter
                } else {
                    // Set data
                    val adapter = recyclerView.adapter as GeneralCampaignListAdapter?
                    if (campaign.isNotEmpty()) {
                        // Items are appended, not replaced. With 10 items held and a payload of 4,
                        // the list grows to 14, oldCount is 10 and the inserted range is (10, 4).
                        // An empty payload list changes nothing.
                        adapter!!.showLoader = hasNextPage
                        adapter.campaignList.addAll(campaign)
                        // Notify adapter
                        val oldCount: Int = adapter.campaignList.size - campaign.size
                        val newCount: Int = adapter.campaignList.size
                        adapter.notifyItemRangeInserted(oldCount, newCount - oldCount)
                        // hasLoaded is set only on this append path, not when the adapter is first
                        // created.
                        adapter.viewModel.hasLoaded = true
                    }
                }

            }

            // Create layout manager
            val gridLayoutManager: GridLayoutManager = GridLayoutManager(campaignList.context, 2)
            // A new two-column GridLayoutManager is built on every dirty pass.
            // CampaignSpanSizeLookup receives the RecyclerView, whose adapter was set above, and
            // decides the span for each position.
            val spanSizeLookup: GridLayoutManager.SpanSizeLookup = CampaignSpanSizeLookup(recyclerView)
            gridLayoutManager.spanSizeLookup = spanSizeLookup
            recyclerView.layoutManager = gridLayoutManager
        }
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // No observable is registered, so there are no field changes to handle.
        return false
    }

    companion object {
        /**
         * Maps view ids to binding slots 2 to 5. Slots 0 and 1 are found through their layout
         * tags, which init then clears.
         */
        val sViewsWithIds: SparseIntArray?

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.background, 2)
            sViewsWithIds.put(R.id.tv_title, 3)
            sViewsWithIds.put(R.id.nested_scroll_view, 4)
            sViewsWithIds.put(R.id.storyCustomView, 5)
        }
    }
}
