/*
 * Maps each store-lookup resource state onto the market view model. Loading turns its loading flag
 * on, Success publishes the response body to stores, and both failure kinds go to handleError.
 */
package app.market

import androidx.lifecycle.MutableLiveData
import app.network.Resource
import com.cyrizo.a101.app.ui.markets.model.StoreResponse
import com.cyrizo.a101.app.ui.markets.viewmodel.MarketViewModel
import kotlinx.coroutines.flow.FlowCollector

class FetchStoresObserver(private val viewModel: MarketViewModel) : FlowCollector<Resource<StoreResponse>> {

    override suspend fun emit(value: Resource<StoreResponse>) {
        when (value) {
            is Resource.Loading -> viewModel.setLoading(true)
            is Resource.Success -> {
                // Loading is cleared before stores changes, so stores observers already see
                // loading off; a missing body publishes null.
                viewModel.setLoading(false)
                (viewModel.stores as MutableLiveData<StoreResponse?>).value = value.data.body()
            }
            is Resource.Fail -> {
                // A Fail clears the loading flag, like Success and the fallback
                // branch.
                viewModel.setLoading(false)
                // A Fail without a friendly message only clears loading and shows no error.
                value.baseResponse.friendlyMessage?.let { viewModel.handleError(it, true) }
            }
            is Resource.Error -> {
                // Unlike the other branches that get a result, Error does not touch the loading
                // flag.
                viewModel.handleError(value.throwable, true)
            }
            else -> {
                viewModel.setLoading(false)
            }
        }
    }
}
