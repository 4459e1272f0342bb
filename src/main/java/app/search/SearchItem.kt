/*
 * Data for one search row: an icon, a label, a selection flag, a list of SssItem entries and an
 * SSSCategory type.
 */
package app.search

import android.graphics.drawable.Drawable
import com.cyrizo.a101.app.ui.profile.sss.SSSCategory
import faq.SssItem

data class SearchItem(
    var icon: Drawable?,
    var text: String,
    var isSelected: Boolean,
    var questionList: ArrayList<SssItem>?,
    var type: SSSCategory
)
