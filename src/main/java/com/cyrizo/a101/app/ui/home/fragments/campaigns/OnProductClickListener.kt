/*
 * Callback contract for reacting when a user taps a product.
 */
package com.cyrizo.a101.app.ui.home.fragments.campaigns

import com.cyrizo.a101.app.ui.home.fragments.main.model.ProductItems

interface OnProductClickListener {
    fun onMepProductClick(items: ProductItems?)
}
