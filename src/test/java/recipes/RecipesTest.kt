/*
 * Drives the recipes screens against the test backend's seeded categories and recipes. The first
 * test waits for the categories, taps the second video of the first category and reads the reel
 * list passed to the reels screen. It then opens the second category's grid from its title and
 * taps the grid's first item. reelsOf checks that an intent targets the reels screen and turns its
 * recipe list extra into names, so order and content can be compared with a plain list.
 */
package recipes

import android.content.Intent
import app.ui.binding.AbstractRecipesBinding
import app.ui.binding.RecipeCategoriesBinding
import apptest.AppHarness
import backend.Backend
import com.cyrizo.a101.app.ui.recipe.activity.RecipeCategoryActivity
import com.cyrizo.a101.app.ui.recipe.activity.RecipesActivity
import com.cyrizo.a101.app.ui.recipe.activity.ReelsActivity
import com.cyrizo.a101.app.ui.recipe.adapter.RecipesAdapter
import com.cyrizo.a101.app.ui.recipe.model.RecipeMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Recipe categories with their videos, a category's grid, and a tap opening the reels. */
@RunWith(RobolectricTestRunner::class)
class RecipesTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.useBackend()
    }

    private fun reelsOf(intent: Intent): List<String> {
        assertEquals(ReelsActivity::class.java.name, intent.component!!.className)
        @Suppress("DEPRECATION")
        return intent.getParcelableArrayListExtra<RecipeMedia>("ARG_MEP_RECIPE_LIST")!!.map { it.name.toString() }
    }

    @Test
    fun categoriesShowTheirVideosAndSeeAllOpensTheCategoryGrid() {
        val recipes = Robolectric.buildActivity(RecipesActivity::class.java).setup().get()
        val categories = (recipes.dataBinding as RecipeCategoriesBinding).categoriesView
        // At least three categories must be bound before view holders are looked up by position.
        AppHarness.waitUntil { (categories.adapter?.itemCount ?: 0) >= 3 }
        AppHarness.waitUntil { AppHarness.shownTexts(recipes).contains("Menemen") }
        assertTrue(AppHarness.shownTexts(recipes).containsAll(listOf("Peynirli Omlet", "Ana Yemek", "Fırında Tavuk", "Tatlı")))
        assertTrue(Backend.LOG.any { it.startsWith("GET /campaign/api/recipe/get-recipe-categories") })

        // findViewHolderForAdapterPosition gives null for a position that is not laid out, and the
        // cast then fails the test.
        val first = categories.findViewHolderForAdapterPosition(0) as RecipesAdapter.CategoryViewHolder
        // Child 1 is the category's second video, so the reels are expected to start at position
        // 1.
        first.binding.rvRecipes.getChildAt(1).performClick()
        val reels = shadowOf(recipes).nextStartedActivity
        assertEquals(listOf("Peynirli Omlet", "Menemen", "Yulaf Lapası"), reelsOf(reels))
        // The default of -1 would show that the position extra is absent.
        assertEquals(1, reels.getIntExtra("ARG_MEP_RECIPE_POSITION", -1))

        // The first category leads the page without a title; the others open their grid.
        (categories.findViewHolderForAdapterPosition(1) as RecipesAdapter.CategoryViewHolder).binding.tvName.performClick()
        val seeAll = shadowOf(recipes).nextStartedActivity
        assertEquals(RecipeCategoryActivity::class.java.name, seeAll.component!!.className)
        // Built from the captured intent, so it carries the category that the title click chose.
        val category = Robolectric.buildActivity(RecipeCategoryActivity::class.java, seeAll).setup().get()
        val grid = (category.dataBinding as AbstractRecipesBinding).recipesList
        AppHarness.waitUntil { AppHarness.shownTexts(category).contains("Mercimek Çorbası") }
        // The grid is loaded by the category's code in the request path.
        assertTrue(Backend.LOG.any { it.startsWith("GET /campaign/api/recipe/RC2") })
        assertTrue(AppHarness.shownTexts(category).contains("Ana Yemek"))
        grid.getChildAt(0).performClick()
        // The reels get this category's recipes in grid order.
        assertEquals(listOf("Fırında Tavuk", "Mercimek Çorbası"), reelsOf(shadowOf(category).nextStartedActivity))
    }
}
