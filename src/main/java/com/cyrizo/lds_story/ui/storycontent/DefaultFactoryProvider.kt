/*
 * Supplies the activity's default ViewModel factory as a function, which ViewModelLazy calls when
 * it first creates the model.
 */
package com.cyrizo.lds_story.ui.storycontent

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
