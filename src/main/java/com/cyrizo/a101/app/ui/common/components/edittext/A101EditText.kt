/*
 * Labelled text input with a floating title, an underline whose colour shows focus, valid or error
 * state, and a hint area reused for messages. Focus changes drive the flow: gaining focus shows
 * the title and clears the error, while losing focus restores the idle underline and runs
 * validate. validate checks emptiness, minLength and, for EMAIL, the address format. setTextType
 * configures keyboard, filters and listeners per InputType. The companion binders let data binding
 * set the empty message, error message, minimum length, type and listener.
 */
package com.cyrizo.a101.app.ui.common.components.edittext

import android.content.Context
import android.os.Build
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.a101.plus.R
import app.dialog.DrawableUtils
import app.dialog.PhoneFormatter
import app.dialog.ViewUtils
import dispatch.DispatchCallback
import app.ui.binding.SearchBarBinding
import app.ui.input.UpperCaseTextWatcher

class A101EditText(context: Context?,
                   attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    /**
     * Minimum trimmed length that validate accepts; it is 0 until set, and bindLength falls back
     * to 2 when given null.
     */
    private var minLength: Int = 0
    var editTextType: InputType = InputType.DEFAULT
    var hintText: String? = ""
    /**
     * emptyText and errorText are the messages validate shows for an empty field and for one
     * shorter than minLength.
     */
    private var emptyText: String = ""
    private var errorText: String = ""
    /**
     * Only assigned by setTextChangedListener; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var changedTextListener: (String) -> Unit

    lateinit var databinding: SearchBarBinding
    var size = 14

    init {
        databinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.component_edittext, this, true)
        // On blur the focus flag drops, the idle underline returns and validation runs, so every
        // loss of focus revalidates the text.
        databinding.edtInput.setOnFocusChangeListener { v, hasFocus ->
            when {
                hasFocus -> {
                    setFocus(true)
                    setChangeBackground(FocusState.FOCUS)
                }

                else -> {
                    setFocus(false)
                    setChangeBackground(FocusState.NEXT)
                    validate()
                }
            }
        }
        databinding.setWatcher(DispatchCallback(this))

        databinding.edtInput.addTextChangedListener(UpperCaseTextWatcher(this))
    }

    private fun setChangeBackground(input: FocusState) {
        when (input) {

            // Clearing focus here means resetBackground and setText also take focus away from the
            // input.
            A101EditText.FocusState.NEXT -> {
                databinding.edtInput.clearFocus()
                databinding.lineView.setBackgroundColor(DrawableUtils.getColor(this, R.color.line_color))

                // With no text, the title hides and the hint goes back to hintText, so the label
                // sits inside the empty field.
                if (databinding.edtInput.text == null || databinding.edtInput.text!!.isEmpty()) {
                    ViewUtils.invisible(databinding.tvTitle)
                    databinding.edtInput.hint = hintText
                }
                validate()
            }

            A101EditText.FocusState.FOCUS -> {
                // The inline hint is blanked only when a title is bound, so the label then shows
                // as the title rather than as the hint.
                if (databinding.title != null) {
                    ViewUtils.show(databinding.tvTitle)
                    databinding.edtInput.hint = ""
                }
                clearError()
            }
        }
    }

    private fun setTitleVisibility(visible: Boolean) {
        when {
            visible -> {
                ViewUtils.show(databinding.tvTitle)
            }
            else -> {
                ViewUtils.gone(databinding.tvTitle)
            }
        }
    }

    fun clearError() {
        databinding.tvError.text = ""
        ViewUtils.invisible(databinding.tvError)
        // A turquoise underline marks the focused, error-free state; line_color is used when idle
        // and error_color on failure.
        databinding.lineView.setBackgroundColor(DrawableUtils.getColor(this, R.color.turquoise))
    }

    fun resetBackground() {
        setChangeBackground(FocusState.NEXT)
    }


    val text: String get() {
        return databinding.edtInput.text.toString()
    }


    fun validate() {

        // The length is trimmed, so whitespace-only input counts as empty, and null text counts as
        // 0.
        val length = databinding.edtInput.text?.trim()?.length ?: 0

        // Checks run in order and the first match wins. With minLength 3, "" shows emptyText and
        // "ab" shows errorText. An EMAIL field holding "abc" passes the length test and then fails
        // the address check.
        when {
            length == 0 -> {
                setError(true)
                setFocus(false)
                databinding.lineView.setBackgroundColor(DrawableUtils.getColor(this, R.color.error_color))
                databinding.setHint(emptyText)

            }
            length < minLength -> {
                setError(true)
                setFocus(false)
                databinding.setHint(errorText)
                databinding.lineView.setBackgroundColor(DrawableUtils.getColor(this, R.color.error_color))
            }

            editTextType == InputType.EMAIL && !PhoneFormatter.isValidEmail(databinding.edtInput.text?.toString()) -> {
                setError(true)
                setFocus(false)
                databinding.setHint(this.resources.getString(R.string.register_complete_email_error))
                databinding.lineView.setBackgroundColor(DrawableUtils.getColor(this, R.color.error_color))
            }

            else -> {
                setError(false)
                databinding.lineView.setBackgroundColor(DrawableUtils.getColor(this, R.color.line_color))
            }
        }

    }

    fun showError() {
        validate()
    }

    fun setEmpty(value: String?) {
        // Throws NullPointerException on null; bindEmpty filters out nulls before calling it.
        setEmptyText(value!!)
    }

    fun setEmptyText(value: String) {
        // Shows the empty message right away as well as storing it for validate.
        databinding.setHint(value)
        emptyText = value
    }

    fun setError(value: Boolean) {
        databinding.setEnabledState(value)
    }

    fun setErrorText(value: String) {
        errorText = value
    }

    fun setError(value: String?) {
        // Only stores the message, which appears the next time validate finds the text too short.
        // Null throws, and bindError guards against it.
        errorText = value!!
    }

    fun setFocus(value: Boolean) {
        databinding.setLoading(value)
    }

    /**
     * Shows the given message in the error state without running validate's checks; the next blur
     * revalidates and may replace it.
     */
    fun setForceError(value: String?) {
        setError(true)
        setFocus(false)
        databinding.lineView.setBackgroundColor(DrawableUtils.getColor(this, R.color.error_color))
        databinding.setHint(value)
    }


    /**
     * The value serves both as the floating title and as the hint restored when the field is empty
     * and unfocused.
     */
    fun setHint(value: String?) {
        databinding.setTitle(value)
        hintText = value
    }


    fun setInputLength(value: Int) {
        // Appends a LengthFilter to the existing filters rather than replacing them, but a later
        // PHONE setTextType replaces the whole array.
        databinding.edtInput?.let { editText ->
            editText.filters = editText.filters?.plus(InputFilter.LengthFilter(value))
        }
    }

    fun setLength(value: Int) {
        minLength = value
    }

    /**
     * Null is ignored. Otherwise the title ends up visible even for empty text, because show runs
     * after setChangeBackground may have hidden it.
     */
    fun setText(text: String?) {
        if (text != null) {
            databinding.edtInput.setText(text)
            setChangeBackground(FocusState.NEXT)
            ViewUtils.show(databinding.tvTitle)
        }
    }

    fun setTextChangedListener(changeTextListener: (String) -> Unit) {
        changedTextListener = changeTextListener
    }

    fun setTextImeOption(value: Boolean?) {
        databinding.edtInput.imeOptions = EditorInfo.IME_ACTION_DONE
    }

    fun setTextSize(size: Float?) {
        databinding.setWeight(size)
    }


    /**
     * Stores the type for validate and adjusts the input. DEFAULT changes nothing on the input, so
     * switching back to it keeps earlier settings.
     */
    fun setTextType(type: InputType) {

        editTextType = type
        when (type) {

            InputType.EMAIL -> {
                databinding.edtInput.inputType = android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }

            InputType.PASSWORD -> {
                databinding.edtInput.inputType = android.text.InputType.TYPE_CLASS_TEXT or
                        android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
            }

            InputType.PHONE -> {
                // Number keypad with a password variation, but PassThroughTransformation keeps the
                // digits visible while the watcher formats them as a phone number for the TR
                // region.
                databinding.edtInput.let { editText ->
                    editText.setRawInputType(android.text.InputType.TYPE_CLASS_NUMBER or
                            android.text.InputType.TYPE_NUMBER_VARIATION_PASSWORD)
                    editText.transformationMethod = PassThroughTransformation()
                    editText.addTextChangedListener(PhoneNumberFormattingTextWatcher("TR"))
                }

                // The maximum length depends on the API level: 13 characters from API 26 and 12
                // below it.
                if (Build.VERSION.SDK_INT >= 26) databinding.edtInput.filters = arrayOf(InputFilter.LengthFilter(13))
                else databinding.edtInput.filters = arrayOf(InputFilter.LengthFilter(12))
            }


            InputType.ONLY_CHARACTERS -> {
                databinding.edtInput.apply {
                    // The allowed characters come from the only_characters string resource.
                    keyListener = DigitsKeyListener.getInstance(DrawableUtils.getString(this@A101EditText.context, R.string.only_characters))
                    setRawInputType(android.text.InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
                    setRawInputType(android.text.InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                }

            }

            InputType.DATE -> {
                databinding.edtInput.apply {
                    // The field is neither focusable nor clickable, so the user cannot type into
                    // it.
                    isFocusable = false
                    isClickable = false
                }
            }

            else -> {
            }
        }

    }

    fun setTitle(text: String?) {
        databinding.setSubtitle(text)
    }

    enum class FocusState {
        NEXT,
        FOCUS
    }

    enum class InputType {
        EMAIL,
        PASSWORD,
        DEFAULT,
        DATE,
        PHONE,
        ONLY_CHARACTERS
    }

    // Numeric password input type with the characters left visible.
    class PassThroughTransformation : PasswordTransformationMethod()
    {
        override fun getTransformation(source: CharSequence, view: View?): CharSequence {
            return source
        }
    }

    companion object {
        @JvmStatic
        fun bindEmpty(component: A101EditText?, text: String?) {
            if (text != null && component != null) {
                component.setEmpty(text)
            }
        }

        @JvmStatic
        fun bindError(component: A101EditText?, text: String?) {
            if (text != null && component != null) {
                component.setError(text)
            }
        }

        @JvmStatic
        fun bindTextChangedListener(component: A101EditText?, changeTextListener: (String) -> Unit) {
            component?.setTextChangedListener(changeTextListener)
        }

        @JvmStatic
        fun bindLength(component: A101EditText?, length: Int?) {
            // A null length falls back to a minimum of 2, and a null component is ignored.
            component?.setLength(length ?: 2)
        }

        @JvmStatic
        fun bindTextType(component: A101EditText?, type: InputType?) {
            if (type != null && component != null) {
                component.setTextType(type)
            }
        }
    }
}
