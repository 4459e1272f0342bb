/*
 * Creates the global navigation action to the static page, carrying two starting indices and a
 * clarification-text flag. The private data class keeps the three values, and its arguments getter
 * packs them into a Bundle. Because it is a data class, two directions with equal values compare
 * equal. Callers reach it only through the companion factory.
 */
package com.cyrizo.a101.app.ui.profile.personalinfo.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.a101.plus.R

/** Safe Args directions of the graph's global action to the static (legal text) page. */
public class StaticPageFragmentDirections private constructor() {
    private data class ActionGlobalStaticPageFragment(
        public val initialTabIndex: Int,
        public val initialFaqCategoryIndex: Int,
        public val isClarificationText: Boolean
    ) : NavDirections {
        public override val actionId: Int = R.id.action_global_staticPageFragment

        public override val arguments: Bundle
            get() {
                // Each read builds a new Bundle. All three keys are always written as primitives,
                // so none of them is ever missing or null.
                val result = Bundle()
                result.putInt("initialTabIndex", this.initialTabIndex)
                result.putInt("initialFaqCategoryIndex", this.initialFaqCategoryIndex)
                result.putBoolean("isClarificationText", this.isClarificationText)
                return result
            }
    }

    public companion object {
        public fun actionGlobalStaticPageFragment(
            initialTabIndex: Int,
            initialFaqCategoryIndex: Int,
            isClarificationText: Boolean
        ): NavDirections = ActionGlobalStaticPageFragment(initialTabIndex, initialFaqCategoryIndex, isClarificationText)
    }
}
