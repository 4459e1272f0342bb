/*
 * Callable that, when invoked with any value, starts observing the view model's store list with a
 * StoreListUpdater that carries a horizontal divider drawn with the store_item_decoration
 * drawable.
 */
package market

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.a101.plus.R
import com.cyrizo.a101.app.ui.markets.activity.MarketActivity

class ItemDecorationSetup(val activity: MarketActivity) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        activity.run {
            // The observer is registered with the activity as lifecycle owner, and each invoke
            // builds a new divider and updater and registers them again.
            marketViewModel.stores.observe(
                activity,
                StoreListUpdater(activity,
                    DividerItemDecoration(
                        activity,
                        DividerItemDecoration.HORIZONTAL
                    ).apply {
                        setDrawable(ContextCompat.getDrawable(
                            activity,
                            R.drawable.store_item_decoration
                        )!!)
                    })
            )
        }
    }
}
