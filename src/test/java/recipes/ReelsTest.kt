/*
 * Checks the reels player, opened the way a user opens it: from the second breakfast video on the
 * recipes screen. Each test builds the reels activity from that captured intent, so the pager
 * starts at position 1. goBack jumps to pager page 3, where the go-back row is shown, and taps it.
 * Opened normally, going back only finishes the activity; with the from-home flag it first starts
 * the recipes screen.
 */
package recipes

import android.content.Intent
import android.view.View
import app.ui.binding.PagerBindingBase
import app.ui.binding.RecipeCategoriesBinding
import apptest.AppHarness
import app.dialog.ViewUtils
import com.a101.plus.R
import com.cyrizo.a101.app.ui.recipe.adapter.ReelsAdapter
import com.cyrizo.a101.app.ui.recipe.activity.RecipesActivity
import com.cyrizo.a101.app.ui.recipe.activity.ReelsActivity
import com.cyrizo.a101.app.ui.recipe.adapter.RecipesAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The reels pager plays the chosen recipe video, mutes on tap and its last page goes back. */
@RunWith(RobolectricTestRunner::class)
class ReelsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.useBackend()
    }

    /** Opens the recipes screen and taps its second breakfast video, as a user does. */
    private fun reelsIntent(): Intent {
        val recipes = Robolectric.buildActivity(RecipesActivity::class.java).setup().get()
        val categories = (recipes.dataBinding as RecipeCategoriesBinding).categoriesView
        // Waiting for a title in the first category makes sure its videos are laid out before the
        // tap.
        AppHarness.waitUntil { AppHarness.shownTexts(recipes).contains("Menemen") }
        (categories.findViewHolderForAdapterPosition(0) as RecipesAdapter.CategoryViewHolder)
            .binding.rvRecipes.getChildAt(1).performClick()
        return shadowOf(recipes).nextStartedActivity
    }

    private fun goBack(reels: ReelsActivity) {
        val pager = (reels.dataBinding as PagerBindingBase).reelsPager
        // Page 3 holds the go-back row; false skips the scroll animation.
        pager.setCurrentItem(3, false)
        // isShown is true only when the row and all its parents are visible and attached.
        AppHarness.waitUntil { reels.findViewById<View>(R.id.rl_go_back)?.isShown == true }
        reels.findViewById<View>(R.id.rl_go_back).performClick()
    }

    @Test
    fun reelsPlayTheChosenVideoMuteOnTapAndTheLastPageCloses() {
        val reels = Robolectric.buildActivity(ReelsActivity::class.java, reelsIntent()).setup().get()
        val pager = (reels.dataBinding as PagerBindingBase).reelsPager
        // Waits until the entry at position 1 has a player set to play when ready.
        AppHarness.waitUntil { reels.viewModel.reels.any { it.position == 1 && it.item?.playWhenReady == true } }
        assertEquals(1, pager.currentItem)
        assertTrue(AppHarness.shownTexts(reels).contains("Menemen"))

        // Kept so the same player's volume can be checked after the tap.
        val page = reels.viewModel.reels.first { it.position == 1 }
        (ViewUtils.findViewHolder(pager, 1) as ReelsAdapter.ReelViewHolder).binding.player.performClick()
        assertTrue(reels.isMuted)
        // Muting sets the player's volume to 0f.
        assertEquals(0f, page.item!!.volume)

        goBack(reels)
        assertTrue(reels.isFinishing)
        // No activity is started: going back only finishes.
        assertNull(shadowOf(reels).nextStartedActivity)
    }

    @Test
    fun reelsOpenedFromHomeGoBackToTheRecipes() {
        // The flag goes on the same intent, so only the target of going back changes.
        val intent = reelsIntent().putExtra("ARG_MEP_RECIPE_FROM_HOME", true)
        val reels = Robolectric.buildActivity(ReelsActivity::class.java, intent).setup().get()
        goBack(reels)
        assertEquals(RecipesActivity::class.java.name, shadowOf(reels).nextStartedActivity.component!!.className)
        assertTrue(reels.isFinishing)
    }
}
