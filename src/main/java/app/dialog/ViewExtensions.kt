/*
 * Kotlin extensions and top-level helpers for visibility, unit conversion, resources, spans, null
 * checks and click handling; most are one-line forwards to the platform, to ViewUtils or to each
 * other. The visibility helpers switch only between VISIBLE and GONE, never INVISIBLE, so a hidden
 * view gives up its layout space.
 */
package app.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import app.dialog.ViewUtils.getStatusBarHeight
import app.dialog.ViewUtils.setClickListener
import com.bumptech.glide.Glide
import java.util.Date

// The app's helper extensions, which callers import under several package names (extensions,
// util, helpers, uiutils ...). Each hands on to ViewUtils, DateUtils or PhoneFormatter where one
// of them does the work; those on UiHelper stand at the end of UiHelper.kt.

fun View.show() {
    visibility = View.VISIBLE
}

fun View.visible() = show()

fun View.hide() {
    visibility = View.GONE
}

fun View.gone() = hide()

fun View.visibleIf(isVisible: Boolean) = if (isVisible) show() else hide()

/**
 * Called with no argument, it shows the view.
 */
fun View.setVisibleOrGone(isVisible: Boolean = true) = visibleIf(isVisible)

/** A click listener that ignores repeated taps within a second. */
fun View.setOnClick(action: (View) -> Unit) = setClickListener(action)

/**
 * All four sides reach the inner call, so it resolves to View's own setPadding rather than
 * recursing into this one. Callers can name just the sides they change, as in setPadding(top = 8).
 */
fun View.setPadding(
    left: Int = paddingLeft,
    top: Int = paddingTop,
    right: Int = paddingRight,
    bottom: Int = paddingBottom,
) = setPadding(left, top, right, bottom)

/**
 * Truncates the result: 10 dp at density 2.625 is 26.25 and becomes 26.
 */
fun Context.dpToPx(dp: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()

/**
 * Also scales with the user's font size setting.
 */
fun Context.spToPx(sp: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), resources.displayMetrics).toInt()

/**
 * Renamed on the JVM because it would otherwise share the static signature dpToPx(Context, int)
 * with the extension above.
 */
@JvmName("dpToPxOf")
fun dpToPx(context: Context, dp: Int): Int = context.dpToPx(dp)

fun View.dpToPx(dp: Int): Int = context.dpToPx(dp)

fun Fragment.dpToPx(dp: Int): Int = requireContext().dpToPx(dp)

fun Context.colorCompat(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

fun View.lineColor(colorRes: Int): Int = context.colorCompat(colorRes)

fun Context.drawableCompat(drawableRes: Int): Drawable? = ContextCompat.getDrawable(this, drawableRes)

fun View.getDrawable(drawableRes: Int): Drawable? = context.drawableCompat(drawableRes)

fun getString(context: Context, stringRes: Int): String = context.getString(stringRes)

fun getText(fragment: Fragment, stringRes: Int): String = fragment.getString(stringRes)

fun Context.getStringRes(stringRes: Int): String = getString(stringRes)

fun Fragment.resString(stringRes: Int): String = getString(stringRes)

fun getStatusBarHeight(context: Context): Int = context.getStatusBarHeight()

fun Context.statusBarHeight(): Int = getStatusBarHeight()

/**
 * Loads through Glide bound to the given context, not the view's own.
 */
fun ImageView.load(context: Context, url: String?, placeholder: Drawable?) {
    Glide.with(context).load(url).placeholder(placeholder).into(this)
}

fun String.capitalizeWords(): String = PhoneFormatter.capitalizeWords(this)

fun Date.format(): String = DateUtils.formatDateDayMonthYear(this)

fun String?.isNullOrEmptyValue(): Boolean = isNullOrEmpty()

fun isNotEmpty(value: String?): Boolean = !value.isNullOrEmpty()

fun Any?.notNull(): Boolean = this != null

fun Any?.isValid(): Boolean = this != null

/**
 * For a String receiver this only checks for null, so an empty string gives true; a collection
 * picks the more specific overload below.
 */
fun Any?.isNotNullOrEmpty(): Boolean = this != null

fun Collection<*>?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

fun Collection<*>?.isAvailable(): Boolean = !isNullOrEmpty()

/**
 * With a repeated key, the last pair wins.
 */
fun <K, V> pairToMap(vararg pairs: Pair<K, V>): Map<K, V> = mapOf(*pairs)

/** Sets the font [fontRes] on the text from [start] to [end]. */
fun Spannable.applyFontSpan(context: Context, fontRes: Int, start: Int, end: Int) {
    // No span is set when the font can't be loaded.
    ResourcesCompat.getFont(context, fontRes)?.let {
        setSpan(CustomTypefaceSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

fun String?.nullToEmpty(): String = this ?: ""

fun Context.hideKeyboard() = ViewUtils.hideKeyboard(this)

/** Makes each given part of the text a link in [colorRes] and [fontRes] that runs its action. */
fun TextView.setColorAndTypeface(colorRes: Int, fontRes: Int, vararg links: Pair<String, () -> Unit>) =
    with(ViewUtils) {
        // Turns each text-to-action pair into a click listener; with(ViewUtils) puts ViewUtils's
        // makeLinks in scope.
        makeLinks(colorRes, fontRes, *links.map { (text, action) -> text to View.OnClickListener { action() } }.toTypedArray())
    }
