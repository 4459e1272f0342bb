/*
 * Shows "need / total" text on the campaigns component and styles its leading part with a color
 * resource and a font resource through AnnotationMessages.
 */
package app.ui.home

import android.text.SpannableString
import com.a101.plus.R
import com.cyrizo.a101.app.ui.common.components.home.A101HomeCampaignsComponent
import app.dialog.AnnotationMessages

class ComponentClickListener(val component: A101HomeCampaignsComponent) :
    Function2<String, String, Unit>{

    override fun invoke(need: String, total: String) {
        // The spans end at slash.length, so they cover need and the separator but not total; with
        // need "3" and total "10", the first 4 characters of "3 / 10" are styled.
        val slash = "$need / "
        val builder = SpannableString(slash + total)

        AnnotationMessages.applySpanColor(
            builder,
            component.context,
            R.color.nav_bar_grey,
            0,
            slash.length
        )

        AnnotationMessages.applySpanFont(
            builder, component.context,
            R.font.tt_fors_demi_bold, 0, slash.length
        )

        component.binding.setDescription(builder)
    }
}
