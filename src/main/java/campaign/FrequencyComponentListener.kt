/*
 * Callable as a (String, String) -> Unit function; each call builds a fresh SpannableString and
 * replaces the component's label with it.
 */
package campaign

import android.text.SpannableString
import com.a101.plus.R
import com.cyrizo.a101.app.ui.common.components.campaign.A101CampaignFrequencyComponent
import app.dialog.AnnotationMessages

/**
 * Campaign detail's counterpart of app.ui.home.ComponentClickListener: given the balance and the
 * amount to earn, builds "balance / toEarn" as the frequency component's progress label, styling
 * only the "balance / " part.
 */
class FrequencyComponentListener(val component: A101CampaignFrequencyComponent) :
    Function2<String, String, Unit> {

    override fun invoke(balance: String, toEarn: String) {
        val slash = "$balance / "
        val builder = SpannableString(slash + toEarn)
        // Both spans cover 0 until slash.length. Balance "120" and toEarn "500" give "120 / 500"
        // and a slash length of 6, so only "120 / " gets the colour and the font.
        AnnotationMessages.applySpanColor(builder, component.context, R.color.nav_bar_grey, 0, slash.length)
        AnnotationMessages.applySpanFont(builder, component.context, R.font.tt_fors_demi_bold, 0, slash.length)
        component.binding.setLabelSpannable(builder)
    }
}
