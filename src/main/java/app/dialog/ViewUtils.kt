/*
 * View extension helpers for size, margins, visibility, haptics, clickable link spans, click
 * throttling, height animation and hiding the keyboard. @JvmStatic wrappers pass calls in the
 * ViewUtils.name(view, ...) form to the extensions. The extensions are members of this object, so
 * Kotlin code needs the object in scope to call them. Size and margin helpers do nothing while the
 * view has no layout params, or no margin params in the margin case.
 */
package app.dialog

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.dialog.applyFontSpan
import com.jakewharton.rxbinding4.view.clicks
import java.util.concurrent.TimeUnit

object ViewUtils {
    @JvmStatic
    fun View.setHeight(
        value: Int,
    ) {
        if (layoutParams != null) {
            layoutParams.height = value
            // Without requestLayout the new height shows only after some other layout pass.
            requestLayout()
        }
    }

    fun View.setWidth(
        value: Int,
    ) {
        if (layoutParams != null) {
            // Unlike setHeight, this requests no layout, so the new width appears only on the next
            // layout pass.
            layoutParams.width = value
        }
    }

    fun ViewPager2.getChildViewHolder(
        position: Int,
    ): RecyclerView.ViewHolder? {
        // Takes the pager's first child to be its RecyclerView; the cast throws if it is not. The
        // result is null when no holder is bound at that position.
        val child = getChildAt(0) as RecyclerView
        return child.findViewHolderForAdapterPosition(position)
    }

    fun Context.getStatusBarHeight(): Int {
        var result = 0
        // getIdentifier returns 0 when the platform has no such dimen, and the result then stays
        // 0.
        val resourceId =
            resources.getIdentifier(
                "status_bar_height",
                "dimen",
                "android",
            )
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    fun View.setInvisibleOrGone(
        isInvisible: Boolean = false,
    ) {
        // true gives INVISIBLE, which keeps the view's space; the default false gives GONE, which
        // frees it. Visibility is written only when it changes.
        if (isInvisible) {
            if (visibility != View.INVISIBLE) visibility = View.INVISIBLE
        } else {
            if (visibility != View.GONE) visibility = View.GONE
        }
    }

    fun View.performHapticTap() {
        // FLAG_IGNORE_GLOBAL_SETTING plays the feedback even when the user has turned haptics off
        // system-wide.
        performHapticFeedback(
            HapticFeedbackConstants.VIRTUAL_KEY,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING,
        )
        isHapticFeedbackEnabled = true
    }

    fun View.setVisible() {
        if (visibility != View.VISIBLE) visibility = View.VISIBLE
    }

    fun View.setInvisibleIfVisible() {
        if (visibility != View.INVISIBLE) visibility = View.INVISIBLE
    }

    fun View.makeLinks(
        linkTextColor: Int,
        fontRes: Int,
        vararg links: Pair<String, View.OnClickListener>,
    ) {
        // Throws unless the view is a TextView. Each link's text is searched from the previous
        // link's start, so links must come in text order, and a text that is not found gives -1,
        // which makes setSpan throw. In "Read Terms and Privacy", "Terms" gets 5..10, then
        // "Privacy" is searched from 5 and gets 15..22.
        val spannableString = SpannableString((this as TextView).text.toString())

        var startIndexOfLink = 0
        for (item in links) {
            val clickableSpan =
                object : ClickableSpan() {
                    var lastClickTime: Long = 0

                    override fun updateDrawState(textPaint: TextPaint) {
                        // Sets only the color and skips the default link styling; the
                        // UnderlineSpan below gives the underline.
                        textPaint.color = DrawableUtils.getColor(context, linkTextColor)
                        invalidate()
                    }

                    override fun onClick(view: View) {
                        // Each link has its own one-second window. Because the time is stored
                        // after the listener runs, the window counts from when the handler ends.
                        if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) {
                            return
                        }
                        item.second.onClick(view)
                        lastClickTime = SystemClock.elapsedRealtime()
                    }
                }
            startIndexOfLink = this.text.toString().indexOf(item.first, startIndexOfLink)

            spannableString.applyFontSpan(
                context,
                fontRes,
                startIndexOfLink,
                startIndexOfLink + item.first.length,
            )
            spannableString.setSpan(
                UnderlineSpan(),
                startIndexOfLink,
                startIndexOfLink + item.first.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            spannableString.setSpan(
                clickableSpan,
                startIndexOfLink,
                startIndexOfLink + item.first.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        // LinkMovementMethod makes taps reach the ClickableSpans. Setting the movement method
        // makes the view focusable, so isFocusable is set to false after it.
        this.movementMethod = LinkMovementMethod.getInstance()
        this.isFocusable = false

        this.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    fun View.setMargins(
        left: Int? = null,
        top: Int? = null,
        right: Int? = null,
        bottom: Int? = null,
    ) {
        // Null arguments leave that side as it was: setMargins(top = 16) changes only topMargin.
        if (this.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = this.layoutParams as ViewGroup.MarginLayoutParams

            left?.let { p.leftMargin = it }
            top?.let { p.topMargin = it }
            right?.let { p.rightMargin = it }
            bottom?.let { p.bottomMargin = it }
            this.requestLayout()
        }
    }

    fun View.setThrottledClickListener(action: (View) -> Unit) {
        // throttleFirst lets the first click through and drops the rest for 1000 ms. The action
        // receives this view.
        this.clicks()
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe {
                action.invoke(this)
            }
    }

    fun View.setClickListener(action: (View) -> Unit) {
        // Uses the DebouncedClickListener default of 1000 ms.
        this.setOnClickListener(DebouncedClickListener {
            action.invoke(it)
        })
    }

    // The same helpers in the form ViewUtils.name(view, ...) that callers use.
    @JvmStatic fun show(view: View) = view.show()
    @JvmStatic fun hide(view: View) = view.hide()
    /**
     * The same call as hide.
     */
    @JvmStatic fun gone(view: View) = view.hide()
    @JvmStatic fun invisible(view: View) = view.setInvisibleOrGone(true)
    @JvmStatic fun setOnClick(view: View, action: (View) -> Unit) = view.setClickListener(action)
    @JvmStatic fun onClick(view: View, listener: View.OnClickListener) = view.setClickListener { listener.onClick(it) }
    /**
     * The JvmName sets this wrapper's JVM name apart from the extension, which compiles to the
     * same setVisible(View) signature.
     */
    @JvmStatic @JvmName("setVisibleOf") fun setVisible(view: View) = view.setVisible()
    @JvmStatic @JvmName("setInvisibleOrGoneOf")
    fun setInvisibleOrGone(view: View, isInvisible: Boolean = false) = view.setInvisibleOrGone(isInvisible)
    @JvmStatic @JvmName("setClickListenerOf") fun setClickListener(view: View, action: (View) -> Unit) = view.setClickListener(action)
    @JvmStatic @JvmName("setThrottledClickListenerOf")
    fun setThrottledClickListener(view: View, action: (View) -> Unit) = view.setThrottledClickListener(action)
    @JvmStatic @JvmName("animateHeightValuesOf")
    fun animateHeightValues(view: View, fromHeight: Int, toHeight: Int) = view.animateHeightValues(fromHeight, toHeight)
    @JvmStatic fun findViewHolder(pager: ViewPager2, position: Int) = pager.getChildViewHolder(position)
    @JvmStatic fun setTopMargin(view: View, top: Int) = view.setMargins(top = top)
    @JvmStatic fun handleClick(view: View) = view.performHapticTap()
    @JvmStatic fun applyOffset(view: View, height: Int) = view.setHeight(height)
    /**
     * Does nothing unless the context is an Activity with a focused view.
     */
    @JvmStatic fun hideKeyboard(context: Context?) {
        (context as? Activity)?.currentFocus?.let { hideKeyboard(it) }
    }
    @JvmStatic fun hideKeyboard(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun View.animateHeightValues(fromHeight: Int, toHeight: Int) {
        // Calls setHeight on every frame for 500 ms. With the default accelerate-decelerate
        // timing, 0 to 300 reaches 150 at 250 ms.
        ValueAnimator.ofInt(fromHeight, toHeight).apply {
            duration = 500
            addUpdateListener {
                (it.animatedValue as? Int)?.let { value ->
                    this@animateHeightValues.setHeight(value)
                }
            }
            start()
        }
    }
}
