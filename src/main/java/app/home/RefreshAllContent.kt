/*
 * Full home reload that ignores its Boolean: marks loading, refreshes all four charts, resets seen
 * campaigns, reloads main data, settings, campaigns and account state, then refreshes the header
 * title from the stored name.
 */
package app.home

import androidx.lifecycle.viewModelScope
import app.dialog.PhoneFormatter
import kotlinx.coroutines.launch
import app.dialog.isNotEmpty

class RefreshAllContent(
    @JvmField val mainFragment: HomeFragment
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        with(mainFragment) {
            mainViewModel.isLoading.value = true

            binding.chart1.refresh()
            binding.chart2.refresh()
            binding.chart3.refresh()
            binding.chart4.refresh()

            homeViewModel.resetSeenCampaign()

            mainViewModel.run {
                loadMainData()
                loadSettings()
            }

            homeViewModel.getCampaigns()

            mainViewModel.run {
                loadAccountState()
                // GetSettingsCoroutine runs in viewModelScope, so it is cancelled with the view
                // model rather than the fragment.
                mainViewModel.viewModelScope.launch(block = GetSettingsCoroutine(this@run))
            }

            if (isNotEmpty(preferenceHelper.getName())) {
                binding.setHeaderTitle(preferenceHelper.getName()?.let { name ->
                    PhoneFormatter.format(name)
                })
            }
        }
    }
}
