/*
 * Observer for the store response that, when a payload is present, builds a StoreListAdapter over
 * a copy of it, sets up a horizontal list with dividers and snapping, and scrolls to a requested
 * store. Whether or not a payload arrived, it then reveals the list container by animating its
 * height up from zero.
 */
package market

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import app.ui.view.HeightAnimation
import com.cyrizo.a101.app.ui.markets.activity.MarketActivity
import com.cyrizo.a101.app.ui.markets.adapter.StoreListAdapter
import com.cyrizo.a101.app.ui.markets.model.StoreResponse

class StoreListUpdater(val activity: MarketActivity, val decoration: DividerItemDecoration) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (value as StoreResponse?)?.payload?.let {
            activity.storeAdapter =
                StoreListAdapter(
                    ArrayList(it)
                )
            val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)


            activity.binding.list.layoutManager = layoutManager

            // Bitisik urunler arasina cizgi cizilmesini sagliyor(decoration)
            activity.binding.list.addItemDecoration(decoration)

            // Kullanicinin bir sonraki urune kaydirilirken urun ortaya gelir.
            val helper = LinearSnapHelper()
            // Clearing the fling listener first keeps attachToRecyclerView from throwing when a
            // snap helper from an earlier call is still attached.
            activity.binding.list.onFlingListener = null
            helper.attachToRecyclerView(activity.binding.list)

            activity.binding.list.adapter = activity.storeAdapter

            // The activity itself receives the adapter's item clicks.
            activity.storeAdapter.clickListener = activity

            val errorMessage = activity.marketViewModel.errorMessage.value
            // errorMessage is matched against store ids: if it equals the third store's id,
            // position 2 is scrolled to the start edge with offset 0, and no match gives -1 and no
            // scroll.
            val requestedPosition = if (errorMessage != null) {
                it.indexOfFirst { payload -> payload.id == errorMessage }
            } else {
                -1
            }
            if (requestedPosition != -1) {
                layoutManager.scrollToPositionWithOffset(requestedPosition, 0)
            }
        }
        activity.binding.clList.apply {
            // Measuring first gives the full height to grow toward; the height is then set to 0 so
            // the view starts collapsed.
            measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            layoutParams.height = 0
            visibility = View.VISIBLE
            val animation: Animation = HeightAnimation(this, measuredHeight)
            // The duration equals the height in dp, read as milliseconds: 600 px at density 3.0
            // gives 200 ms.
            animation.duration = (measuredHeight / context.resources.displayMetrics.density).toInt().toLong()
            startAnimation(animation)
        }
    }
}
