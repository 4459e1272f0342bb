/*
 * Callback receiving a clicked position with the media list it indexes.
 */
package com.cyrizo.a101.app.ui.recipe.listener

import com.cyrizo.a101.app.ui.recipe.model.RecipeMedia

import java.util.ArrayList

interface OnRecipeClickListener {
    fun onRecipeCategoryClick(pos: Int, items: ArrayList<RecipeMedia>)
}
