/*
 * A Hilt fragment that lists transactions from TransactionViewModel. setupViews gives the binding
 * the view model and this fragment as request listener; no observer is registered here, so the
 * layout reads its data through the binding. The pagination listener calls sendRequest to load the
 * next page.
 */
package fragment

import androidx.fragment.app.createViewModelLazy
import app.ui.binding.TransactionListBinding
import base.BaseViewModel
import campaign.detail2.FragmentCreationExtras
import campaign.detail2.FragmentViewModelFactories
import campaign.detail2.FragmentViewModelStores
import com.a101.plus.R
import com.cyrizo.a101.app.ui.profile.transactions.viewmodel.TransactionViewModel
import com.cyrizo.a101.app.utils.RecyclerViewPaginationListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TransactionsFragment : HiltTransactionFragment<TransactionListBinding>(R.layout.fragment_transaction), RecyclerViewPaginationListener.RequestListener {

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
    }

    override fun getViewModel(): BaseViewModel? = transactionViewModel

    override fun sendRequest() {

        // A missing history or a false hasNextPage ends paging; otherwise page goes up by one
        // before getAllTransactions runs, so a call made while page is 1 finds it at 2.
        if (transactionViewModel.transactionsHistory.get()?.hasNextPage == true) {
            transactionViewModel.page = transactionViewModel.page + 1
            transactionViewModel.getAllTransactions()
        }
    }
}
