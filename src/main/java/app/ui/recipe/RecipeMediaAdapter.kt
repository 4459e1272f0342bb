/*
 * Fills one horizontal strip of recipe cards. setUp is the entry point: it returns on a null or
 * empty list, and otherwise gives the RecyclerView a horizontal LinearLayoutManager and a new
 * adapter whose enlarged flag comes from the strip's position. Each bind sets the card's media and
 * size flag, attaches the tap handler and binds at once.
 */
package app.ui.recipe

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemRecipeBinding
import com.a101.plus.R
import com.cyrizo.a101.app.ui.recipe.listener.OnRecipeClickListener
import com.cyrizo.a101.app.ui.recipe.model.RecipeMedia

/**
 * One horizontal row of recipe videos; the row at position 0 shows its cards enlarged. A tap hands
 * the tapped position and the row's whole list to the listener.
 */
class RecipeMediaAdapter(
    private val items: ArrayList<RecipeMedia>,
    private val enlarged: Boolean,
    private val listener: OnRecipeClickListener?
) : RecyclerView.Adapter<RecipeMediaAdapter.MediaViewHolder>() {

    companion object {
        @JvmStatic
        fun setUp(recyclerView: RecyclerView, items: ArrayList<RecipeMedia>?, position: Int, listener: OnRecipeClickListener?) {
            if (items.isNullOrEmpty()) return
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
            // The adapter keeps this same list object, so later changes to it show only after a
            // notify call.
            recyclerView.adapter = RecipeMediaAdapter(items, position == 0, listener)
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MediaViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_recipe, parent, false)
    )

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        holder.binding.media = items[position]
        holder.binding.enlarged = enlarged
        // bindingAdapterPosition is read at tap time, so it reflects moves made since binding;
        // with a null listener a tap does nothing.
        holder.binding.root.setOnClickListener { listener?.onRecipeCategoryClick(holder.bindingAdapterPosition, items) }
        holder.binding.executePendingBindings()
    }

    class MediaViewHolder(val binding: ItemRecipeBinding) : RecyclerView.ViewHolder(binding.root)
}
