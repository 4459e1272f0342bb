/*
 * Binds the transaction history list from the view model's transactionsHistory ObservableField
 * rather than from a payload setter. executeBindings reads the field's current payload and
 * registers the field as local field 0, so each new value sets bit 0x1 through onFieldChange and
 * triggers a rebind. The first non-empty page creates a TransactionsAdapter; later pages are
 * appended, and the trailing loading row is removed once no next page remains. The visibility of
 * the list and the empty view follows the item count, and setting a request listener adds a
 * pagination scroll listener.
 */
package app.ui.binding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.setVisible
import com.a101.plus.R
import com.cyrizo.a101.app.ui.profile.transactions.model.TransactionItem
import com.cyrizo.a101.app.ui.profile.transactions.model.TransactionsHistoryResponsePayload
import com.cyrizo.a101.app.ui.profile.transactions.viewmodel.TransactionViewModel
import com.cyrizo.a101.app.utils.RecyclerViewPaginationListener
import transactions.TransactionsAdapter
import com.cyrizo.a101.app.utils.RecyclerViewPaginationListener as TransactionsScrollListener
import ui.support.ListUtils

/**
 * Slots: 0 is the root, 1 recyclerView, 2 emptyView. No id table is passed to mapBindings, so all
 * three are located through their layout tags. The 1 is the single observed field.
 */
class TransactionsBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any>
) :
    TransactionListBinding(
        bindingComponent, root, 1, bindings[1] as RecyclerView,
        bindings[2] as AppCompatTextView
    ) {
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null))

    /**
     * Bits: 0x1 history field, 0x2 request listener, 0x4 view model, 0x8 initial bind.
     */
    var mDirtyFlags: Long = -1

    init {
        (bindings[0] as ConstraintLayout).tag = null
        recyclerView.tag = null
        emptyView.tag = null
        root.setTag(R.id.dataBinding, this)
        synchronized(this) {
            // 8 is the initial bit, which lies inside both masks, so the first pass runs every
            // block.
            mDirtyFlags = 8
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
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(89)
        requestRebind()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val requestListener = requestListener
        val viewModel = viewModel
        var hasNextPage: Boolean? = null
        var itemList: ArrayList<TransactionItem>? = null
        var emptyVisibility = false
        var visibility = false
        // 0xd covers the initial bind, a new view model or a new value in the history field.
        if (dirtyFlags and 0xdL != 0L) {
            val transactionsHistory = viewModel?.transactionsHistory
            // Re-points slot 0 at the current view model's field, so replacing the view model
            // moves the observation.
            updateRegistration(0, transactionsHistory)
            val payload = if (transactionsHistory != null) transactionsHistory.get() else null
            if (payload != null) {
                hasNextPage = payload.hasNextPage
                itemList = payload.items
            }
            var size = 0
            if (itemList != null) size = itemList.size
            // For example, a page of 0 items while the adapter already holds 20 gives a size of
            // 20. The list stays visible and the empty view hidden. A missing adapter or a null
            // items list counts as 0.
            if (size == 0) size = (recyclerView.adapter as TransactionsAdapter?)?.items?.size ?: 0
            // A missing payload or list counts as size 0 unless the adapter already holds items;
            // at size 0 the empty view shows and the list is hidden.
            emptyVisibility = size == 0
            visibility = size != 0
        }
        // 0xa covers the initial bind or a new request listener. The layout manager is read at
        // this point, and each such pass adds another scroll listener.
        if (dirtyFlags and 0xaL != 0L) {
            val recyclerView: RecyclerView = recyclerView
            val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
            val paginationListener = TransactionsScrollListener(requestListener, layoutManager)
            recyclerView.addOnScrollListener(paginationListener)
        }
        if (dirtyFlags and 0xdL != 0L) {
            // The list's visibility is set before the adapter is updated; the empty view's
            // visibility is set afterwards.
            setVisible(recyclerView, visibility)
            val recyclerView: RecyclerView = recyclerView
            if (ListUtils.isNotEmpty(itemList)) {
                if (recyclerView.adapter == null) {
                    // The first non-empty page builds the adapter together with its hasNextPage
                    // flag.
                    recyclerView.adapter = TransactionsAdapter(itemList, hasNextPage)
                } else {
                    val adapter = recyclerView.adapter as TransactionsAdapter?
                    if (itemList != null) {
                        if (!itemList.isEmpty()) {
                            // Set data
                            val hadMore = adapter!!.hasMore
                            adapter.hasMore = hasNextPage
                            if (adapter.items != null) {
                                adapter.items!!.addAll(itemList)
                            }
                            // Notify adapter
                            val oldCount = adapter.items!!.size - itemList.size
                            val newCount = adapter.items!!.size
                            // With 20 items held and 10 new ones, oldCount is 20, newCount is 30
                            // and the range (20, 10) is inserted. A loader row that sat at
                            // position 20 now sits at 30.
                            adapter.notifyItemRangeInserted(oldCount, newCount - oldCount)
                            // The last page drops the loading row, which now follows the new items.
                            if (hadMore == true && hasNextPage != true) adapter.notifyItemRemoved(newCount)
                        }
                    }
                }
            }
            setVisible(emptyView, emptyVisibility)
        }
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Slot 0 is the history field registered in executeBindings.
            0 -> return onChangeViewModelTransactionsHistory(
                observable as ObservableField<TransactionsHistoryResponsePayload?>?,
                fieldId
            )
        }
        return false
    }

    private fun onChangeViewModelTransactionsHistory(
        viewModelTransactionsHistory: ObservableField<TransactionsHistoryResponsePayload?>?,
        fieldId: Int
    ): Boolean {
        // Field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            // Returning true schedules a rebind. Bit 0x1 falls only inside mask 0xd, so the
            // visibility and adapter blocks run but the scroll-listener block does not.
            return true
        }
        return false
    }

    override fun setRequestListener(requestListener: RecyclerViewPaginationListener.RequestListener?) {
        this.requestListener = requestListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(64)
        requestRebind()
    }
}
