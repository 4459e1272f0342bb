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

}
