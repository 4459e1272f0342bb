/*
 * Holds a mutable list of reel playback entries and adds no other behavior.
 */
package com.cyrizo.a101.app.ui.recipe.viewmodel

import base.BaseViewModel
import javax.inject.Inject
import app.ui.items.PlaybackEntry

class ReelsViewModel @Inject constructor() : BaseViewModel() {
    var reels = arrayListOf<PlaybackEntry>()
}
