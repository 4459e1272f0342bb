package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

class StoryViewModel : ViewModel() {
    val counter = MutableLiveData<Int>()
    val selectedPosition = MutableLiveData<Int>()
    val isBusy = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    val resultCode = MutableLiveData<Int>()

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
