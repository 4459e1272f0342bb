/*
 * Shows the recipes of one category in a two-column grid and loads further pages as the user
 * scrolls. setupBinding reads the category id and name from the intent extras, requests the first
 * page, and observes categoryByIdLiveData. The first usable result builds the adapter, grid
 * layout, spacing and pagination listener, and later results are appended to that same adapter.
 * Tapping a recipe logs an analytics event and opens ReelsActivity with the whole list and the
 * tapped position.
 */
package com.cyrizo.a101.app.ui.recipe.activity

import android.annotation.SuppressLint
import android.os.Handler
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.a101.plus.R
import com.adjust.sdk.Adjust
import com.cyrizo.a101.app.A101App
import com.cyrizo.a101.app.ui.recipe.listener.OnRecipeClickListener
import com.cyrizo.a101.app.ui.recipe.model.RecipeMedia
import com.cyrizo.a101.app.ui.recipe.viewmodel.RecipesViewModel
import app.dialog.UiHelper
import app.ui.GridSpacingItemDecoration
import app.ui.binding.AbstractRecipesBinding
import app.ui.recipe.RecipeListAdapter
import app.recipe.injection.RecipeCategoryFinishHandler as CategoryHandler
import app.recipe.injection.RecipeCategoryBaseActivity
import app.recipe.injection.RecipeCategoryPaginationListener as RecipeCategoryScrollListener
import app.recipe.injection.RecipeSpanSizeLookup
import app.dialog.dpToPx
import app.dialog.isNotNullOrEmpty
import base.BaseViewModel
import navigation.NavigatorLauncher as NavigationHelper
import navigation.Navigator

class RecipeCategoryActivity :
    RecipeCategoryBaseActivity<AbstractRecipesBinding>(R.layout.activity_recipe_category),
    OnRecipeClickListener {
    override val viewModel: RecipesViewModel by viewModels()

    companion object {
        // Because this handler lives in the companion object, it outlives the activity that set
        // it; each setupBinding call replaces it with a handler built from the current activity.
        @SuppressLint("StaticFieldLeak")
        var sharedHandler: Handler? = null
    }

    /**
     * position indexes recipeList directly, so it must lie within the list's bounds or the lookup
     * throws IndexOutOfBoundsException.
     */
    override fun onRecipeCategoryClick(position: Int, recipeList: ArrayList<RecipeMedia>) {
        analytics().logEvent("click_category_detail_page_video", mapOf(
            "videoId" to recipeList[position].id,
            "videoName" to recipeList[position].name,
            "advertisingId" to A101App.lastDeepLink,
            "adId" to Adjust.getAdid(),
        ))
        // The complete list travels with the index rather than only the tapped recipe.
        NavigationHelper.start(
            Navigator.Builder(this, ReelsActivity::class.java),
            bundleOf("ARG_MEP_RECIPE_LIST" to recipeList, "ARG_MEP_RECIPE_POSITION" to position)
        )
    }

    override fun setupBinding() {
        super.setupBinding()

        UiHelper.setTransparentStatusBar(this@RecipeCategoryActivity)

        sharedHandler = CategoryHandler(this@RecipeCategoryActivity)
        binding.viewModel = viewModel

        // Without extras or without a category id, this screen makes no request.
        intent?.extras?.let {
            it.getString("ARG_MEP_RECIPE_CATEGORY_ID")?.let { categoryId ->
                viewModel.selectedCategoryId = categoryId
                viewModel.getRecipeByCategory(viewModel.selectedCategoryId, showLoading = true)
            }
            it.getString("ARG_MEP_RECIPE_CATEGORY_NAME")?.let { categoryName ->
                binding.emptyText.text = categoryName
            }
        }

        // Results whose items fail the isNotNullOrEmpty check are ignored, so they neither create
        // nor extend the adapter.
        viewModel.categoryByIdLiveData.observe(this@RecipeCategoryActivity) { recipeCategoryByInfo ->

            if (recipeCategoryByInfo.items.isNotNullOrEmpty()) {
                // A null adapter marks the first page, so the RecyclerView is set up only once
                // here; later pages take the else branch, which keeps item decorations and scroll
                // listeners from being added again.
                binding.recipesList.adapter.let { listAdapter ->
                    if (listAdapter == null) {
                        val recipeListAdapter = RecipeListAdapter(
                            recipeCategoryByInfo.items,
                            recipeCategoryByInfo.hasNextPage,
                            this@RecipeCategoryActivity
                        )
                        //RecyclerView Setup
                        val layoutManager =
                            GridLayoutManager(this@RecipeCategoryActivity, 2)
                        // The span lookup receives the adapter, so span sizes can depend on its
                        // items.
                        layoutManager.spanSizeLookup =
                            RecipeSpanSizeLookup(recipeListAdapter)
                        binding.recipesList.layoutManager = layoutManager
                        // The 15 dp gap is converted to pixels for the two-column grid.
                        binding.recipesList.addItemDecoration(
                            GridSpacingItemDecoration(
                                2,
                                dpToPx(this@RecipeCategoryActivity, 15),
                                false
                            )
                        )
                        binding.recipesList.setHasFixedSize(true)
                        binding.recipesList.adapter =      recipeListAdapter

                        // The pagination listener is registered only alongside the new adapter, so
                        // a single listener requests all later pages.
                        binding.recipesList.addOnScrollListener(
                            RecipeCategoryScrollListener(
                                layoutManager,
                                this@RecipeCategoryActivity
                            )
                        )
                    } else {
                        (binding.recipesList.adapter as RecipeListAdapter).apply {
                            // The cast holds because RecipeListAdapter is the only adapter this
                            // class sets on the list, and hasNextPage is refreshed with each
                            // appended page.
                            addItems(recipeCategoryByInfo.items, recipeCategoryByInfo.hasNextPage)
                        }
                    }
                }
            }
        }
    }

    /**
     * Exposes the view model typed as BaseViewModel to callers that need only the base API.
     */
    fun provideViewModel(): BaseViewModel = viewModel

}
