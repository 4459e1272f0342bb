/*
 * Shows the home screen's recipe list and turns its clicks into navigation. A throttled see-all
 * link opens the full recipe screen, and a recipe click logs an analytics event before opening the
 * reels screen at that position. initialize, which may receive null arguments, supplies the view
 * model and host activity that setItems binds and that navigation needs.
 */
package com.cyrizo.a101.app.ui.common.components.home

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.a101.plus.R
import com.adjust.sdk.Adjust
import com.google.firebase.analytics.FirebaseAnalytics
import com.cyrizo.a101.app.A101App
import com.cyrizo.a101.app.ui.home.fragments.main.MainViewModel
import com.cyrizo.a101.app.ui.recipe.activity.RecipesActivity
import com.cyrizo.a101.app.ui.recipe.activity.ReelsActivity
import com.cyrizo.a101.app.ui.recipe.listener.OnRecipeClickListener
import com.cyrizo.a101.app.ui.recipe.model.RecipeMedia
import app.ui.binding.RecipeListBinding
import app.dialog.ViewUtils
import navigation.NavigatorLauncher as ActivityNavigator
import navigation.Navigator

class A101HomeRecipeComponent(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), OnRecipeClickListener {

    private val binding: RecipeListBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.component_a101_home_recipe, this, true)

    init {
        // activity is lateinit and set only by initialize, so this link must not be tapped before
        // initialize has received a non-null activity; reading the property unset throws.
        ViewUtils.setThrottledClickListener(binding.tvSeeAll) {
            Navigator.NavigatorBuilder(activity, RecipesActivity::class.java).build().navigate()
        }
    }

    companion object {

        @JvmStatic
        fun initialize(component: A101HomeRecipeComponent?, viewModel: MainViewModel?, activity: Activity?) {
            // A null view model skips binding entirely, and a null activity leaves the earlier one
            // in place. A null component makes the whole call do nothing.
            viewModel?.let { viewModel1 ->
                component?.setItems(viewModel1)
                component?.viewModel = viewModel1
            }
            activity?.let { activity1 ->
                component?.activity = activity1
            }
        }
    }

    override fun onRecipeCategoryClick(position: Int, recipeList: ArrayList<RecipeMedia>) {
        val tracker = FirebaseAnalytics.getInstance(context)
        tracker.setAnalyticsCollectionEnabled(true)
        // position must index into recipeList; an out-of-range value throws before anything is
        // logged.
        val parameters = listOf(
            "videoId" to recipeList[position].id,
            "videoName" to recipeList[position].name,
            "advertisingId" to A101App.lastDeepLink,
            "adId" to Adjust.getAdid()
        )
        // Only String, Double and Int values are put into the event bundle
        val bundle = Bundle()
        // The when has no branch for null, so a null value, such as a missing ad id, is left out
        // of the bundle.
        for ((key, value) in parameters) {
            when (value) {
                is String -> bundle.putString(key, value)
                is Double -> bundle.putDouble(key, value)
                is Int -> bundle.putInt(key, value)
            }
        }
        tracker.logEvent("click_home_page_video", bundle)

        // The builder is passed to startWithExtras along with the full list, the clicked position
        // and a flag marking the start from home.
        Navigator.NavigatorBuilder(activity, ReelsActivity::class.java).apply {
            ActivityNavigator.startWithExtras(this, bundleOf(
                    "ARG_MEP_RECIPE_LIST" to recipeList,
                    "ARG_MEP_RECIPE_POSITION" to position,
                    "ARG_MEP_RECIPE_FROM_HOME" to true
            ))
        }
    }

    lateinit var viewModel: MainViewModel
    lateinit var activity: Activity

    /**
     * Registering this component as the layout's listener is what routes recipe clicks to
     * onRecipeCategoryClick.
     */
    fun setItems(viewModel: MainViewModel) {
        binding.viewModel = viewModel
        binding.listener = this
    }
}
