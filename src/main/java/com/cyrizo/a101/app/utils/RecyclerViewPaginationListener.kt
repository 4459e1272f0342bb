/*
 * A RecyclerView scroll listener that calls loadNextPage whenever a downward scroll leaves the
 * last adapter row visible. By default that call is forwarded to the optional RequestListener.
 */
package com.cyrizo.a101.app.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener of a paged list: once the list is scrolled down to its last row (the loading
 * row while more pages follow), the next page is asked for through [loadNextPage].
 */
open class RecyclerViewPaginationListener(
    private val layoutManager: RecyclerView.LayoutManager?,
    private val requestListener: RequestListener? = null
) : RecyclerView.OnScrollListener() {

    /**
     * Same as the primary constructor with the arguments swapped, for callers that pass the
     * listener first.
     */
    constructor(requestListener: RequestListener?, layoutManager: RecyclerView.LayoutManager?) :
            this(layoutManager, requestListener)

    interface RequestListener {
        fun sendRequest()
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Any other layout manager, or none, turns paging off silently.
        val manager = layoutManager as? LinearLayoutManager ?: return
        // Fires on every qualifying scroll event, not once per page: with 20 rows, each downward
        // scroll while row 19 is visible calls it again. An empty list also passes, since -1 >=
        // -1.
        if (dy > 0 && manager.findLastVisibleItemPosition() >= manager.itemCount - 1) {
            loadNextPage()
        }
    }

    /**
     * Open so that a subclass can page without a RequestListener; with no listener, nothing
     * happens.
     */
    open fun loadNextPage() {
        requestListener?.sendRequest()
    }
}
