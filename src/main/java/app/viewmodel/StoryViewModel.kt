package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData as y_2

class StoryViewModel : ViewModel() {
    val counter = y_2<Int>()
    val selectedPosition = y_2<Int>()
    val isBusy = y_2<Boolean>()
    val errorMessage = y_2<String>()
    val resultCode = y_2<Int>()

    /**
     * Gives counter, isBusy and selectedPosition starting values. errorMessage and resultCode get
     * none here.
     */
    init {
        counter.setValue(0)
        isBusy.setValue(false)
        selectedPosition.setValue(0)
    }

    // The in-app browser's names for the same values: page progress, load state (1 loading, 2
    // done), page title, the back button's visibility and the button action (3 closes).
    @JvmField val progress = counter
    @JvmField val loadState = selectedPosition
    @JvmField val title = errorMessage
    @JvmField val navigationVisible = isBusy
    @JvmField val webAction = resultCode
}
