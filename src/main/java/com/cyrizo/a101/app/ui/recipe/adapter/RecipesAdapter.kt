/*
 * Adapts the recipe category list to a RecyclerView with two view types: category rows bound
 * through data binding, and an optional trailing loading row. The adapter registers itself as each
 * row's recipe click listener and forwards those clicks to the category listener it was given.
 * Taps on a row's name go to that same listener as see-all clicks.
 */
package com.cyrizo.a101.app.ui.recipe.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemRecipesCategoryBinding
import com.a101.plus.R
import com.cyrizo.a101.app.ui.recipe.listener.OnRecipeCategoryClickListener
import com.cyrizo.a101.app.ui.recipe.listener.OnRecipeClickListener
import com.cyrizo.a101.app.ui.recipe.model.RecipeMedia
import com.cyrizo.a101.app.ui.recipe.model.RecipesResponsePayload
import com.cyrizo.a101.app.ui.recipe.viewmodel.RecipesViewModel

/**
 * The recipe categories, each a row of its videos with a see-all link, and while [showLoading] a
 * loading row at the end. Taps on a row's videos reach the listener as recipe clicks.
 */
class RecipesAdapter(
    val categories: ArrayList<RecipesResponsePayload?>?,
    var showLoading: Boolean?,
    private val clickListener: OnRecipeCategoryClickListener,
    val viewModel: RecipesViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), OnRecipeClickListener {

    override fun onRecipeCategoryClick(pos: Int, items: ArrayList<RecipeMedia>) =
        clickListener.onRecipeClicked(pos, items)

    /**
     * A null categories list and a null showLoading both count as absent, so the count can be 0.
     */
    override fun getItemCount() = categories.orEmpty().size + if (showLoading == true) 1 else 0

    /**
     * Type 0 is the position just past the categories, and it exists only while showLoading is
     * true. With 3 categories and loading on, the count is 4 and position 3 is the loader; with a
     * null list the loader sits at position 0.
     */
    override fun getItemViewType(position: Int) = if (position == categories.orEmpty().size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            LoadingViewHolder(inflater.inflate(R.layout.item_loading, parent, false))
        } else {
            CategoryViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_recipes_category, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CategoryViewHolder) {
            // categories is non-null here, because a null list produces only the loading type. A
            // null entry is skipped and nothing is bound.
            val category = categories!![position] ?: return
            holder.binding.recipe = category
            holder.binding.position = position
            holder.binding.clickListener = this
            // The see-all listener captures this position's category, so it is set again on every
            // bind of a recycled holder.
            holder.binding.tvName.setOnClickListener { clickListener.onSeeAllClicked(category) }
            // The bound values are applied now rather than on the next frame, so a recycled row
            // does not show stale data.
            holder.binding.executePendingBindings()
        }
    }

    class CategoryViewHolder(val binding: ItemRecipesCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
