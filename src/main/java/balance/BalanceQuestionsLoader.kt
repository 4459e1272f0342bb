/*
 * Collects the FAQ fetcher's flow into a QuestionsCollector that updates this view model.
 */
package balance

import com.cyrizo.a101.app.ui.profile.balance.BalanceViewModel

suspend fun BalanceViewModel.loadQuestions() {
    BalanceFaqFetcher(balanceRepository).asFlow().collect(QuestionsCollector(this))
}
