/*
 * Holds the icon, texts and optional button label for an error display.
 */
package com.cyrizo.a101.app.data.service.model

import android.graphics.drawable.Drawable

data class ErrorModel(
    var icon: Drawable?,
    var title: String?,
    var description: String?,
    var buttonName: String? = null
)
