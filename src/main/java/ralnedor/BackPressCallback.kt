/*
 * Used as a dialog OK listener: presses back on the hosting activity only when the pair's Boolean
 * is true, ignoring its first value.
 */
package ralnedor

import androidx.activity.ComponentActivity
import androidx.databinding.ViewDataBinding

class BackPressCallback(val condition: Pair<Any?, Boolean>,
                        val binding: BindingFragment<ViewDataBinding>) : () -> Unit {
    override fun invoke() {

        if(condition.second){
            val activity: ComponentActivity? = binding.activity
            activity?.onBackPressed()
        }
    }
}
