/*
 * Fetches the backend's product list over HTTP, passes it to the grid activity in its launch
 * intent, and then drives the grid and the detail sheet under Robolectric. The class hook points
 * the app at the test backend once, and the direct fetch reaches that same server through the
 * backend.url property. Each read of the recycler or the fragment manager follows a wait, because
 * rows and the sheet's view exist only after posted main-thread work has run.
 */
package campaigns

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.MepProductAdapter
import apptest.AppHarness
import campaign.detail.CampaignDetailFragment
import com.cyrizo.a101.app.ui.home.fragments.campaigns.activity.MepProductListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import android.content.Intent
import androidx.core.os.bundleOf
import com.cyrizo.a101.app.ui.home.fragments.main.model.ProductItems
import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request

/** The product grid the home screen's product card opens; a product opens its detail sheet. */
@RunWith(RobolectricTestRunner::class)
class ProductListTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.useBackend()
    }

    /**
     * Collects the non-blank texts of visible TextViews under view, depth first in child order. A
     * view that is not VISIBLE drops its whole subtree, so text inside a hidden container never
     * counts even if its own flag says visible.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The home screen's product list, as its card hands it to the grid (ARG_MEP_CAMPAIGN_LIST). */
    private fun homeProducts(): ArrayList<ProductItems> {
        // Reads the same endpoint the home card uses. The path is appended directly to the
        // backend.url property, so that value must end with a slash.
        val body = OkHttpClient().newCall(Request.Builder().url(System.getProperty("backend.url") + "campaign/api/product").build())
            .execute().use { it.body!!.string() }
        val items = JsonParser.parseString(body).asJsonObject["payload"].asJsonObject["items"]
        // Wrapped in an ArrayList, the list type handed through the intent extra under
        // ARG_MEP_CAMPAIGN_LIST.
        return ArrayList(Gson().fromJson(items, Array<ProductItems>::class.java).toList())
    }

    @Test
    fun theGridShowsTheProductsAndAProductOpensItsDetail() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MepProductListActivity::class.java)
            .putExtras(bundleOf("ARG_MEP_CAMPAIGN_LIST" to homeProducts().also { assertEquals(5, it.size) }))
        val list = Robolectric.buildActivity(MepProductListActivity::class.java, intent).setup().get()
        val grid = list.dataBinding.recyclerView
        // Position 1, the second product, is the row tapped below. Its holder existing means the
        // grid has bound at least two rows.
        AppHarness.waitUntil { grid.findViewHolderForAdapterPosition(1) != null }
        assertEquals(5, grid.adapter!!.itemCount)
        assertTrue(AppHarness.shownTexts(list).contains("Filtre Kahve 250 g"))

        (grid.findViewHolderForAdapterPosition(1) as MepProductAdapter.ProductHolder).binding.root.performClick()
        AppHarness.waitUntil { list.supportFragmentManager.findFragmentByTag("CampaignDetailFragment")?.view != null }
        val sheet = list.supportFragmentManager.findFragmentByTag("CampaignDetailFragment") as CampaignDetailFragment
        // The tapped second row carries product P2, which shows the sheet got the clicked item and
        // not the first one.
        assertEquals("P2", sheet.product.code)
        val shown = texts(sheet.requireView())
        assertTrue(shown.toString(), shown.contains("Filtre Kahve 250 g") && shown.any { it.startsWith("1 damga") })
    }
}
