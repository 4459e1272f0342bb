// Stand-in for the input-mask library's MaskedTextChangedListener (not served), in the package its callers name; the mask states are the project's caret.Mask.
package com.cyrizo.a101.app.utils.phoneinputmask

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import caret.Mask
import caret.MaskToken
import inputmask.AffinityCalculationStrategy

/**
 * Formats the field's text with a mask such as "[000] [000] [00] [00]": inside brackets `0` is a
 * digit, `9` an optional digit, `A` a letter, `_` a letter or digit; outside them every character
 * is a literal that the mask writes itself. Of the primary and affine masks, the one with the best
 * affinity formats the text.
 */
class MaskedTextChangedListener(
    primaryFormat: String,
    affineFormats: List<String>,
    customNotations: List<Any?>,
    affinityCalculationStrategy: AffinityCalculationStrategy,
    private val autocomplete: Boolean,
    private val autoskip: Boolean,
    private val field: EditText,
    private val listener: TextWatcher?,
    private val valueListener: ValueListener?
) : TextWatcher, View.OnFocusChangeListener {
    /**
     * customNotations and affinityCalculationStrategy are never used: pick ranks masks only by the
     * shared prefix of input and formatted text, unlike input-mask, which ranks them by the given
     * strategy and adds the custom notations to the syntax.
     */
    private val masks = (listOf(primaryFormat) + affineFormats).map { it to compile(it) }
    private var afterText = ""
    private var caretPosition = 0
    var hintEnabled = true

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String)
    }

    private class Result(val formatted: String, val extracted: String, val caret: Int, val complete: Boolean)

    private class EndState : Mask(null) {
        override fun transition(character: Char): MaskToken? = null
        override fun toString() = "EOL"
    }

    private class ValueState(next: Mask, private val kind: Char) : Mask(next) {
        val isOptional get() = kind == '9'
        override fun transition(character: Char): MaskToken? {
            // Only 9 is optional, and every kind but 0, 9 and A needs a letter or digit, unlike
            // input-mask, where a is an optional letter and - an optional letter or digit.
            val fits = when (kind) {
                '0', '9' -> character.isDigit()
                'A' -> character.isLetter()
                else -> character.isLetterOrDigit()
            }
            return if (fits) MaskToken(require(), character, true, character) else null
        }
        override fun toString() = "[$kind] -> ${require()}"
    }

    /** A literal: takes its own character from the input, or writes it without taking any. */
    private class FreeState(next: Mask, private val literal: Char) : Mask(next) {
        override fun transition(character: Char) = MaskToken(require(), literal, character == literal, null)
        override fun defaultToken() = MaskToken(require(), literal, false, null)
        override fun toString() = "$literal -> ${require()}"
    }

    private fun compile(format: String): Mask {
        var state: Mask = EndState()
        var inBrackets = false
        for (c in format.reversed()) when {
            // { and } are plain literals here, unlike input-mask, where characters in braces are
            // written and also extracted.
            c == ']' -> inBrackets = true
            c == '[' -> inBrackets = false
            inBrackets -> state = ValueState(state, c)
            else -> state = FreeState(state, c)
        }
        return state
    }

    private fun apply(mask: Mask, text: String, caret: Int, complete: Boolean): Result {
        val formatted = StringBuilder()
        val extracted = StringBuilder()
        var state = mask
        var i = 0
        var newCaret = -1
        while (i < text.length) {
            if (i == caret && newCaret < 0) newCaret = formatted.length
            var token = state.transition(text[i])
            // an optional digit that does not fit is passed over for the state after it
            while (token == null && state is ValueState && state.isOptional) {
                state = state.require()
                token = state.transition(text[i])
            }
            if (token == null) { i++; continue }
            token.character?.let { formatted.append(it) }
            token.characterSet?.let { extracted.append(it) }
            state = token.key
            if (token.isOptional) i++
        }
        // trailing literals are written ahead only while typing forward, so that deleting works
        while (complete) {
            val token = state.defaultToken() ?: break
            formatted.append(token.character!!)
            state = token.key
        }
        while (state is ValueState && state.isOptional) state = state.require()
        return Result(formatted.toString(), extracted.toString(), if (newCaret < 0) formatted.length else newCaret, state is EndState)
    }

    private fun pick(text: String, caret: Int, complete: Boolean): Result = masks
        .map { (_, mask) -> apply(mask, text, caret, complete) }
        .maxByOrNull { result -> text.zip(result.formatted).takeWhile { it.first == it.second }.size }!!

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        listener?.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(text: CharSequence, cursorPosition: Int, before: Int, count: Int) {
        val typing = count > 0 && before <= count
        val result = pick(text.toString(), cursorPosition + count, autocomplete && typing || autoskip && !typing)
        afterText = result.formatted
        caretPosition = if (typing) result.caret else cursorPosition.coerceAtMost(afterText.length)
        valueListener?.onTextChanged(result.complete, result.extracted, afterText)
        listener?.onTextChanged(text, cursorPosition, before, count)
    }

    override fun afterTextChanged(edit: Editable?) {
        field.removeTextChangedListener(this)
        edit?.replace(0, edit.length, afterText)
        field.setSelection(caretPosition.coerceAtMost(field.text.length))
        field.addTextChangedListener(this)
        listener?.afterTextChanged(edit)
    }

    /** On focus an empty field shows the mask as its hint and gets the mask's leading literals. */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus && hintEnabled && field.text.isEmpty()) field.hint = masks.first().first.replace("[", "").replace("]", "")
        if (hasFocus && autocomplete && field.text.isEmpty()) {
            val result = pick("", 0, true)
            field.setText(result.formatted)
            field.setSelection(result.formatted.length)
        }
    }
}
