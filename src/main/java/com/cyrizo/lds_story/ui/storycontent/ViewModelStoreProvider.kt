/*
 * Supplies the activity's ViewModelStore as a function, which ViewModelLazy calls to find or keep
 * the model.
 */
package com.cyrizo.lds_story.ui.storycontent

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
