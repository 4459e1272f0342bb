/*
 * Callbacks: a recipe picked by position in its media list, or see-all for a payload.
 */
package com.cyrizo.a101.app.ui.recipe.listener

import com.cyrizo.a101.app.ui.recipe.model.RecipeMedia
import com.cyrizo.a101.app.ui.recipe.model.RecipesResponsePayload

import java.util.ArrayList

interface OnRecipeCategoryClickListener {
    fun onRecipeClicked(pos: Int, items: ArrayList<RecipeMedia>)
    fun onSeeAllClicked(payload: RecipesResponsePayload)
}
