package storyview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import story.Resource

/** A snap page's state: a click on the snap's link asks the page, once, to open it. */
class RegularStoryViewState : ViewModel() {
    val navigateEnabled = MutableLiveData<Resource<Boolean>>()
    val navigateEvent get() = navigateEnabled

    fun onClick() {
        navigateEnabled.value = Resource(true)
    }

    fun onLinkClick() = onClick()
}
