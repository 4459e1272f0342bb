/*
 * Turns a fixed list of earning transactions into data-bound rows, one per item and all of one
 * view type, using the list as it was passed in.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemAchievementBinding
import com.a101.plus.R
import com.cyrizo.a101.app.ui.profile.transactions.model.EarningTransactions

/** The shopping detail's earnings: one row per earning transaction, the last without divider. */
class AchievementAdapter(private val items: List<EarningTransactions>) :
    RecyclerView.Adapter<AchievementAdapter.Holder>() {

    class Holder(val binding: ItemAchievementBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_achievement, parent, false)
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.setTransaction(items[position])
        // setEarned is true only on the last row: with 3 items that is position 2, and an empty
        // list binds no row at all.
        holder.binding.setEarned(position == items.lastIndex)
        // Applies the bound values immediately, so a recycled row never shows the previous item
        // for a frame.
        holder.binding.executePendingBindings()
    }
}
