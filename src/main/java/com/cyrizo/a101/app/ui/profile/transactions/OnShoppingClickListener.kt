/*
 * Callback that receives a clicked TransactionItem.
 */
package com.cyrizo.a101.app.ui.profile.transactions

import com.cyrizo.a101.app.ui.profile.transactions.model.TransactionItem

interface OnShoppingClickListener {
    fun onShoppingClick(item: TransactionItem)
}
