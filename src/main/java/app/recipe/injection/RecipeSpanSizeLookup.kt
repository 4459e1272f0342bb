/*
 * Maps adapter view types to grid span counts.
 */
package app.recipe.injection

import androidx.recyclerview.widget.GridLayoutManager
import app.ui.recipe.RecipeListAdapter

class RecipeSpanSizeLookup(private val itemTypes: RecipeListAdapter) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return when (itemTypes.getItemViewType(position)) {
            // Type 0 spans two columns and type 1 spans one; any other type returns -1.
            0 -> 2
            1 -> 1
            else -> -1
        }
    }
}
