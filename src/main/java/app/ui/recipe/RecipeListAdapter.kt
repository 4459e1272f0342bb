/*
 * Pages a category's recipes into one list. The constructor copies the first page, and addItems
 * appends each later page and swaps the trailing loading row for the new rows. hasNextPage decides
 * both the item count and whether a row exists at items.size, and every tap reports the current
 * position together with the full list.
 */
package app.ui.recipe

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemRecipeBinding
import com.a101.plus.R
import com.cyrizo.a101.app.ui.recipe.listener.OnRecipeClickListener
import com.cyrizo.a101.app.ui.recipe.model.RecipeMedia

/**
 * A category's recipes in a grid, with one full-width loading row (type 0) at the end while more
 * pages follow; recipe rows are type 1.
 */
class RecipeListAdapter(
    items: ArrayList<RecipeMedia>?,
    private var hasNextPage: Boolean?,
    private val listener: OnRecipeClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A copy, so addItems never changes the caller's list; a null list starts it empty.
     */
    private val items = ArrayList(items.orEmpty())

    fun addItems(newItems: ArrayList<RecipeMedia>?, hasNext: Boolean?) {
        val start = items.size
        // The loading row sits at index start. With 10 recipes and more to come, row 10 is removed
        // and 10 recipes are appended; if hasNext is true again, rows 10 to 20 are inserted, which
        // is 11 rows counting the new loading row.
        if (hasNextPage == true) notifyItemRemoved(start)
        items.addAll(newItems.orEmpty())
        hasNextPage = hasNext
        notifyItemRangeInserted(start, itemCount - start)
    }

    override fun getItemCount() = if (hasNextPage == true) items.size + 1 else items.size

    override fun getItemViewType(position: Int) = if (position == items.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            LoadingViewHolder(inflater.inflate(R.layout.item_loading, parent, false))
        } else {
            RecipeViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_recipe, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecipeViewHolder) {
            holder.binding.media = items[position]
            holder.binding.root.setOnClickListener { listener.onRecipeCategoryClick(holder.bindingAdapterPosition, items) }
            holder.binding.executePendingBindings()
        }
    }

    class RecipeViewHolder(val binding: ItemRecipeBinding) : RecyclerView.ViewHolder(binding.root)

    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
