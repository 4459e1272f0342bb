/*
 * Checks the FAQ screen through its two lists: recyclerFirst holds the category row and
 * recyclerSecond the questions, whose count is the main signal the tests wait on. One test opens
 * the screen from the settings row and steps through a search query that is too short, one
 * matching query and one query with no match, each switching the label and the list. The other
 * opens the screen with a category id extra and lands on that category's questions.
 */
package settings

import android.content.Intent
import android.view.View
import app.ui.binding.SettingsBinding
import apptest.AppHarness
import com.a101.plus.R
import com.cyrizo.a101.app.ui.profile.settings.SettingsActivity
import com.cyrizo.a101.app.ui.profile.settings.activity.HelpAndSupportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Help and support lists the FAQ by category and searches its questions. */
@RunWith(RobolectricTestRunner::class)
class HelpAndSupportTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.useBackend()
    }

    /**
     * Returns -1 while no adapter is set, so a wait for 0 cannot pass before the list has loaded;
     * the cast throws if the screen uses a different binding.
     */
    private fun questions(screen: HelpAndSupportActivity) =
        (screen.dataBinding as SettingsBinding).recyclerSecond.adapter?.itemCount ?: -1

    @Test
    fun faqShowsCategoriesAndTheFirstCategorysQuestionsAndSearches() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val intent = SettingsTest.openRow(settings, R.id.component_help_and_support)
        val screen = Robolectric.buildActivity(HelpAndSupportActivity::class.java, intent).setup().get()
        // Two questions shown means the first category's questions have loaded.
        AppHarness.waitUntil { questions(screen) == 2 }
        val binding = screen.dataBinding as SettingsBinding
        var texts = AppHarness.shownTexts(screen)
        assertTrue(texts.containsAll(listOf("Üyelik", "Bakiye ve Kazançlar")))
        assertTrue(texts.contains("Nasıl üye olurum?"))
        // A question from another category must not show yet.
        assertFalse(texts.contains("Kampanyalara nasıl katılırım?"))
        // The category row scrolls sideways to the last category.
        binding.recyclerFirst.scrollToPosition(binding.recyclerFirst.adapter!!.itemCount - 1)
        // A row scrolled off screen has no bound view, so its label only shows once the scroll has
        // taken effect.
        AppHarness.waitUntil { AppHarness.shownTexts(screen).contains("Genel") }
        // One character is too short to search: the popular questions of every category show.
        binding.searchView.setQuery("a", false)
        // Three questions: the popular ones of every category, under the popular-questions label.
        AppHarness.waitUntil { questions(screen) == 3 }
        assertEquals(screen.getString(R.string.help_and_support_popular_questions), binding.labelSecond.text.toString())

        binding.searchView.setQuery("iade", false)
        // The query matches a single question, under the search-result label.
        AppHarness.waitUntil { questions(screen) == 1 }
        texts = AppHarness.shownTexts(screen)
        assertTrue(texts.contains("İade yaptığımda kazancım ne olur?"))
        assertEquals(screen.getString(R.string.help_and_support_search_result), binding.labelSecond.text.toString())

        binding.searchView.setQuery("zzz", false)
        AppHarness.waitUntil { questions(screen) == 0 }
        assertEquals(View.VISIBLE, binding.noResultLayout.visibility)
        // With no match, the no-result layout shows and the first label holds the query wrapped in
        // double quotes.
        assertEquals("\"zzz\"", binding.labelFirst.text.toString())
    }

    @Test
    fun faqDeepLinkOpensAtItsCategory() {
        // The screen is opened straight from the intent, without passing through settings, with
        // category "F4" as an extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), HelpAndSupportActivity::class.java)
            .putExtra("faq_category_id", "F4")
        val screen = Robolectric.buildActivity(HelpAndSupportActivity::class.java, intent).setup().get()
        AppHarness.waitUntil { questions(screen) == 1 }
        assertTrue(AppHarness.shownTexts(screen).contains("İade yaptığımda kazancım ne olur?"))
    }
}
