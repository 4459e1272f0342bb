/*
 * Single callback asking the implementer to send a request.
 */
package com.cyrizo.a101.app.ui.recipe.listener

interface RecipesRequestListener {
    fun sendRequest()
}
