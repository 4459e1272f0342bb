/*
 * Shows a product's detail dialog on the home fragment's child fragment manager, so the dialog
 * belongs to that fragment rather than the activity.
 */
package app.home

import campaign.detail.CampaignDetailFragment as ProductDetailFragment
import com.cyrizo.a101.app.ui.home.fragments.main.model.ProductItems

class ProductDetailClickHandler(private val fragment: HomeFragment) : Function1<ProductItems, Unit> {
    override fun invoke(it: ProductItems) {
        ProductDetailFragment.newInstance(it).show(fragment.childFragmentManager, ProductDetailFragment::class.java.simpleName)
    }
}
