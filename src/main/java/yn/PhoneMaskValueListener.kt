/*
 * Receives phone mask change callbacks and ignores them, because onTextChanged has an empty body.
 */
package yn

import com.cyrizo.a101.app.utils.phoneinputmask.MaskedTextChangedListener

class PhoneMaskValueListener : MaskedTextChangedListener.ValueListener
{
    override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String)
    {
    }
}
