/*
 * A Hilt fragment that shows a paged shopping history held by TransactionViewModel. setupViews
 * hands the view model and this fragment, as request and click listener, to the data binding, then
 * observes shoppingHistory. Each emission goes into the binding's payload and switches between rv2
 * and tvNotFound. The pagination listener calls sendRequest to load more, and shoppingClicked
 * opens ShoppingDetailActivity for a tapped row.
 */
package fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import app.dialog.ViewUtils
import app.ui.binding.FragmentShoppingsBinding as ShoppingHistoryBinding
import base.BaseViewModel
import campaign.detail2.FragmentCreationExtras
import campaign.detail2.FragmentViewModelFactories
import campaign.detail2.FragmentViewModelStores
import com.a101.plus.R
import com.cyrizo.a101.app.ui.profile.transactions.activity.ShoppingDetailActivity
import com.cyrizo.a101.app.ui.profile.transactions.adapter.ShoppingAdapter
import com.cyrizo.a101.app.ui.profile.transactions.model.ShoppingHistoryItem
import com.cyrizo.a101.app.ui.profile.transactions.viewmodel.TransactionViewModel
import com.cyrizo.a101.app.utils.RecyclerViewPaginationListener
import navigation.NavigatorLauncher as Navigation
import dagger.hilt.android.AndroidEntryPoint
import navigation.Navigator.NavigatorBuilder

@AndroidEntryPoint
class ShoppingHistoryFragment : HiltShoppingFragment<ShoppingHistoryBinding>(R.layout.fragment_shoppings), RecyclerViewPaginationListener.RequestListener, ShoppingAdapter.OnShoppingClickListener {
    companion object {
        const val INITIAL_PAGE: Int = 0;
    }


    /**
     * Created lazily on first access from the store, creation extras and factory that the three
     * helpers return for this fragment; TransactionsFragment builds its view model the same way.
     */
    private val transactionViewModel: TransactionViewModel by createViewModelLazy(TransactionViewModel::class, {
        FragmentViewModelStores.viewModelStoreOf(this, "requireActivity().viewModelStore")
    }, {
        FragmentCreationExtras.creationExtrasOf(this, "requireActivity().defaultViewModelCreationExtras")
    }, {
        FragmentViewModelFactories.viewModelFactoryOf(this, "requireActivity().defaultViewModelProviderFactory")
    })

    override fun setupViews() {
        super.setupViews()

        dataBinding.viewModel = transactionViewModel
        dataBinding.requestListener = this
        dataBinding.clickListener = this

        // The payload is set before the visibility check, so the binding reflects every emission,
        // an empty one included.
        transactionViewModel.shoppingHistory.observe(this, Observer { shoppingHistory ->
            dataBinding.payload = shoppingHistory
            // A null payload, missing items or an empty list show the not-found text, unless the
            // adapter already holds earlier pages.
            if (shoppingHistory?.items?.isNotEmpty() == true || (dataBinding.rv2.adapter as ShoppingAdapter?)?.items?.isNotEmpty() == true) {
                ViewUtils.show(dataBinding.rv2)
                ViewUtils.hide(dataBinding.tvNotFound)
            } else {
                ViewUtils.show(dataBinding.tvNotFound)
                ViewUtils.hide(dataBinding.rv2)
            }
        })
    }

    override fun getViewModel(): BaseViewModel? = transactionViewModel

    override fun sendRequest() {
        // A null value or a false hasNextPage sends nothing, so paging stops after the last page.
        if (transactionViewModel.shoppingHistory.value?.hasNextPage == true) {
            // The counter is raised before the call, so a request made after the first page finds
            // pageCount at 1.
            transactionViewModel.pageCount++
            transactionViewModel.getShoppingTransactions(false)
        }
    }

    /**
     * The item is put in the bundle under ARG_SHOPPING_DETAIL even when null.
     */
    override fun shoppingClicked(item: ShoppingHistoryItem?) {
        Navigation.start(
            NavigatorBuilder(requireActivity(), ShoppingDetailActivity::class.java),
            bundleOf("ARG_SHOPPING_DETAIL" to item)
        )
    }
}
