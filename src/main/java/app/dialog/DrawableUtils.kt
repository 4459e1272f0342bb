/*
 * Reads colors, drawables and strings from the resources of a Context, View or Fragment. Every
 * color lookup and the getDrawable overloads that return a non-null Drawable pass a null theme, so
 * no theme is applied to the result.
 */
package app.dialog

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

object DrawableUtils {
    fun getColor(
        context: Context,
        resId: Int,
    ): Int = context.resources.getColor(resId, null)

    fun getColor(
        view: View,
        resId: Int,
    ): Int = view.resources.getColor(resId, null)

    /**
     * The only drawable lookup whose result is nullable; the others use !!, which turns a null
     * result into a NullPointerException.
     */
    fun getDrawable(
        context: Context,
        resId: Int,
    ): Drawable? = ResourcesCompat.getDrawable(context.resources, resId, null)

    fun getDrawable(
        context: Context,
        resId: Int,
        theme: Resources.Theme?,
    ): Drawable = context.resources.getDrawable(resId, null)!!

    fun getDrawable(
        view: View,
        resId: Int,
    ): Drawable = view.resources.getDrawable(resId, null)!!

    fun getDrawable(
        view: Fragment,
        resId: Int,
    ): Drawable = view.resources.getDrawable(resId, null)!!

    fun getString(
        context: Context,
        resId: Int,
    ): String = context.resources.getString(resId)

    fun getString(
        context: Fragment,
        resId: Int,
    ): String = context.resources.getString(resId)

    /**
     * Gives the same result as getString(context, resId).
     */
    fun getLocalizedString(context: Context, resId: Int): String = getString(context, resId)
}
