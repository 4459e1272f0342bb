/*
 * navigateEvent and snapNavigation return navigateEnabled itself. Both click methods set a new
 * Resource(true), so every click is a fresh value for observers, and they must run on the main
 * thread.
 */
package storyview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import story.Resource

/** A snap page's state: a click on the snap's link asks the page, once, to open it. */
class RegularStoryViewState : ViewModel() {
    val navigateEnabled = MutableLiveData<Resource<Boolean>>()
    val navigateEvent get() = navigateEnabled
    val snapNavigation get() = navigateEnabled

    /** Set once a snap's picture is on screen, so that its progress bar can start. */
    val playbackResume = MutableLiveData<Boolean>()

    fun onClick() {
        navigateEnabled.value = Resource(true)
    }

    fun onLinkClick() = onClick()
}
