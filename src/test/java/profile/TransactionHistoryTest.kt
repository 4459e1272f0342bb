/*
 * Tests open TransactionHistoryActivity for a signed-in profile and use both of its tabs. The
 * paging test first reads page 1 from the backend through ProfileTestKit.campaign to learn
 * totalPages and totalCount. It then scrolls the movements list until the view model reports no
 * next page, and checks the page number, adapter size and last visible row against those totals.
 * The receipt test switches the pager to the second tab and taps the first row. It then builds
 * ShoppingDetailActivity from the started intent twice, once as sent and once with earnings
 * removed from the item.
 */
package profile

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apptest.AppHarness
import com.cyrizo.a101.app.ui.profile.transactions.activity.ShoppingDetailActivity
import com.cyrizo.a101.app.ui.profile.transactions.activity.TransactionHistoryActivity
import com.cyrizo.a101.app.ui.profile.transactions.model.ShoppingHistoryItem
import fragment.TransactionsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Balance movements paged to their end as the user scrolls, receipts on the second tab, a receipt opens its detail. */
@RunWith(RobolectricTestRunner::class)
class TransactionHistoryTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.useBackend()
    }

    /**
     * Sign-in happens before the activity is built, and setup() then takes the activity through
     * resume.
     */
    private fun open(): TransactionHistoryActivity {
        ProfileTestKit.signedIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), TransactionHistoryActivity::class.java)
        return Robolectric.buildActivity(TransactionHistoryActivity::class.java, intent).setup().get()
    }

    /**
     * Walks the view tree depth first and collects every RecyclerView without looking inside it. A
     * view that is neither a RecyclerView nor a ViewGroup adds nothing.
     */
    private fun lists(v: View): List<RecyclerView> =
        if (v is RecyclerView) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList()

    @Test
    fun balanceMovementsArePagedToTheirEndByScrolling() {
        val activity = open()
        val first = ProfileTestKit.campaign("transactionhistory/histories/${ProfileTestKit.cdhCode()}?page=1")!!
        // The backend must return more than one page, or the scrolling loop below would never ask
        // for a second.
        assertTrue(first["totalPages"].asInt > 1)
        AppHarness.waitUntil { activity.viewModel.transactionsHistory.get() != null }
        // single() fails unless exactly one TransactionsFragment, and below exactly one list
        // inside it, exists.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<TransactionsFragment>().single()
        val list = lists(fragment.requireView()).single()
        // the user scrolls down to the list's end; each time the loading row shows, the next page is asked for,
        // and the user waits for it (scrolling on meanwhile asks again: the first commit does not guard the request)
        while (activity.viewModel.transactionsHistory.get()!!.hasNextPage == true) {
            // The current page object and page number are kept so the two waits can tell when each
            // has moved on.
            val page = activity.viewModel.transactionsHistory.get()
            val asked = activity.viewModel.page
            // The list is scrolled by half its height on each check until the view model asks for
            // a different page.
            AppHarness.waitUntil { list.scrollBy(0, list.height / 2); activity.viewModel.page != asked }
            // Reference inequality waits for a new page object, so the loop condition reads the
            // new hasNextPage value.
            AppHarness.waitUntil { activity.viewModel.transactionsHistory.get() !== page }
        }
        AppHarness.waitUntil { true }
        assertEquals(first["totalPages"].asInt, activity.viewModel.page)
        // itemCount must equal totalCount, which leaves no room for an extra loading row after the
        // last page.
        assertEquals(first["totalCount"].asInt, list.adapter!!.itemCount)
        list.scrollBy(0, list.height * 10)
        AppHarness.waitUntil { true }
        // After scrolling ten list heights the last visible position is totalCount - 1, the final
        // item.
        assertEquals(first["totalCount"].asInt - 1, (list.layoutManager as LinearLayoutManager).findLastVisibleItemPosition())
    }

    @Test
    fun receiptTabListsShoppingAndOpensTheReceipt() {
        val activity = open()
        // Index 1 selects the pager's second page, the receipts tab.
        activity.dataBinding.viewPager.currentItem = 1
        AppHarness.waitUntil { activity.viewModel.shoppingHistory.value?.items?.isNotEmpty() == true }
        val receipts = activity.supportFragmentManager.fragments.first { it is fragment.ShoppingHistoryFragment }
        // The wait goes on until some list has laid out at least one row, since the tap needs a
        // real child view.
        AppHarness.waitUntil { lists(receipts.requireView()).any { it.childCount > 0 } }
        val row = lists(receipts.requireView()).first { it.childCount > 0 }.getChildAt(0)
        ProfileTestKit.tap(row)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ShoppingDetailActivity::class.java.name, next.component!!.className)

        val detail = Robolectric.buildActivity(ShoppingDetailActivity::class.java, next).setup().get()
        AppHarness.waitUntil { true }
        val texts = AppHarness.shownTexts(detail)
        // A product name from the receipt data must appear among the texts the detail screen
        // shows.
        assertTrue(texts.contains("Tam Buğday Ekmeği"))

        // a receipt that comes without earnings opens with its earnings card hidden
        val receipt = next.getParcelableExtra<ShoppingHistoryItem>("ARG_SHOPPING_DETAIL")!!
        // The copy replaces the extra under the same key, so the same intent builds a second
        // detail screen.
        next.putExtra("ARG_SHOPPING_DETAIL", receipt.copy(earnings = null))
        val bare = Robolectric.buildActivity(ShoppingDetailActivity::class.java, next).setup().get()
        AppHarness.waitUntil { true }
        // With earnings null the binding counts 0 earning transactions, and the test requires
        // cardLayout to be GONE.
        assertEquals(View.GONE, bare.binding.cardLayout.visibility)
        // Only the earnings part changes, and the product list of the receipt still shows.
        assertTrue(AppHarness.shownTexts(bare).contains("Tam Buğday Ekmeği"))
    }
}
