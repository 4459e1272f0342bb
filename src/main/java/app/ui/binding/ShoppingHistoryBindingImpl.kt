/*
 * Binds the shopping history list. The payload, click listener, request listener and view model
 * setters each set a dirty bit and request a rebind. executeBindings turns the collected bits into
 * adapter creation or appends, pagination scroll listeners, and the loading view's visibility. The
 * view model's loading ObservableField is registered as local field 0; its changes come back
 * through onFieldChange, set bit 0x1 and rebind only the loading view. Each payload after the
 * first is appended to the existing ShoppingAdapter, and a final page removes the trailing loading
 * row.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.setVisible
import com.a101.plus.R
import com.cyrizo.a101.app.ui.profile.transactions.adapter.ShoppingAdapter
import com.cyrizo.a101.app.ui.profile.transactions.model.ShoppingHistoryItem
import com.cyrizo.a101.app.ui.profile.transactions.model.ShoppingHistoryResponsePayload
import com.cyrizo.a101.app.ui.profile.transactions.viewmodel.TransactionViewModel
import com.cyrizo.a101.app.utils.RecyclerViewPaginationListener
import com.cyrizo.a101.app.utils.RecyclerViewPaginationListener as PaginationScrollListener
import ui.support.ListUtils

/**
 * Slots: 0 is the root, 1 rv2, 2 loadingView, 3 tv_not_found. The 1 passed to the base is the
 * single observed field, loading.
 */
class ShoppingHistoryBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any>
) :
    FragmentShoppingsBinding(
        bindingComponent, root, 1, bindings[1] as RecyclerView, bindings[2] as AppCompatTextView,
        bindings[3] as AppCompatTextView
    ) {
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds))

    /**
     * Bits: 0x1 loading field, 0x2 click listener, 0x4 payload, 0x8 request listener, 0x10 view
     * model, 0x20 initial bind.
     */
    var mDirtyFlags: Long = -1

    init {
        (bindings[0] as ConstraintLayout).tag = null
        rv2.tag = null
        loadingView.tag = null
        root.setTag(R.id.dataBinding, this)
        synchronized(this) {
            // 32 is the 0x20 bit, which appears in every mask below, so the first pass runs each
            // block.
            mDirtyFlags = 32
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0.toLong()
        }
    }

    override fun setViewModel(ViewModel: TransactionViewModel?) {
        this.viewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(89)
        requestRebind()
    }

    override fun executeBindings() {
        var shouldLoad = false
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val clickListener = clickListener
        val payload = payload
        val requestListener = requestListener
        val viewModel = viewModel
        var hasNextPage: Boolean? = null
        var shoppingItemList: ArrayList<ShoppingHistoryItem>? = null
        // 0x26 covers a changed payload, a changed click listener or the initial bind.
        if (dirtyFlags and 0x26L != 0L && payload != null) {
            hasNextPage = payload.hasNextPage
            shoppingItemList = payload.items
        }
        var dataLoading: ObservableField<Boolean>? = null
        // 0x31 covers the initial bind, a new view model or a change of its loading field.
        if (dirtyFlags and 0x31L != 0L) {
            if (viewModel != null) {
                dataLoading = viewModel.loading
            }
            // Re-points slot 0 at the current view model's loading field, so replacing the view
            // model moves the observation to the new field.
            updateRegistration(0, dataLoading)
        }
        if (dirtyFlags and 0x28L != 0L) {
            val recyclerView = rv2
            val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
            // The layout manager is read at bind time. A listener is added on the initial bind and
            // on each setRequestListener call.
            val paginationListener = PaginationScrollListener(requestListener, layoutManager)
            recyclerView.addOnScrollListener(paginationListener)
        }
        if (dirtyFlags and 0x26L != 0L) {
            val recyclerView = rv2
            // The list is touched only when ListUtils.isNotEmpty accepts it, so an empty page
            // leaves the adapter as it was.
            if (ListUtils.isNotEmpty(shoppingItemList)) {
                if (recyclerView.adapter == null) {
                    recyclerView.adapter = ShoppingAdapter(shoppingItemList, hasNextPage, clickListener)
                } else {
                    val adapter = recyclerView.adapter as ShoppingAdapter?
                    if (dirtyFlags and 0x24L != 0L && shoppingItemList != null) {
                        if (!shoppingItemList.isEmpty()) {
                            // Set data
                            val hadMore = adapter!!.hasMore
                            adapter.hasMore = hasNextPage
                            if (adapter.items != null) {
                                adapter.items!!.addAll(shoppingItemList)
                            }
                            // Notify adapter
                            val oldCount = adapter.items!!.size - shoppingItemList.size
                            val newCount = adapter.items!!.size
                            // With 10 items held and 5 new ones, oldCount is 10, newCount is 15
                            // and the range (10, 5) is inserted. A loader row that sat at position
                            // 10 now sits at 15.
                            adapter.notifyItemRangeInserted(oldCount, newCount - oldCount)
                            // The last page drops the loading row, which now follows the new items.
                            if (hadMore == true && hasNextPage != true) adapter.notifyItemRemoved(newCount)
                        }
                    }
                    if (dirtyFlags and 0x2L != 0L) {
                        adapter!!.listener = clickListener
                    }
                }
            }
        }

        // Bind View
        if (dirtyFlags and 0x31L != 0L) {
            if (dataLoading != null) {
                // safeUnbox turns a null value into false, and that value is passed to setVisible.
                shouldLoad = ViewDataBinding.safeUnbox(dataLoading.get())
            }
            setVisible(loadingView, shouldLoad)
        }
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Slot 0 is the loading field registered in executeBindings.
            0 -> return onChangeViewModelLoading(
                observable as ObservableField<Boolean?>?,
                fieldId
            )
        }
        return false
    }

    private fun onChangeViewModelLoading(
        viewModelLoading: ObservableField<Boolean?>?,
        fieldId: Int
    ): Boolean {
        // Field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            // Returning true makes the base class schedule a rebind. Bit 0x1 falls only inside
            // mask 0x31, so only the loading-view blocks run.
            return true
        }
        return false
    }

    override fun setRequestListener(requestListener: RecyclerViewPaginationListener.RequestListener?) {
        this.requestListener = requestListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(64)
        requestRebind()
    }

    override fun setClickListener(clickListener: ShoppingAdapter.OnShoppingClickListener?) {
        this.clickListener = clickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(67)
        requestRebind()
    }

    override fun setPayload(payload: ShoppingHistoryResponsePayload?) {
        this.payload = payload
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(70)
        requestRebind()
    }

    companion object {
        val sViewsWithIds: SparseIntArray?

        init {
            sViewsWithIds = SparseIntArray()
            // Only tv_not_found is found by id; slots 0 to 2 are located through their layout
            // tags.
            sViewsWithIds.put(R.id.tv_not_found, 3)
        }
    }
}
