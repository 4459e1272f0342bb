/*
 * Gson-mapped response wrapper whose JSON payload field holds one page of recipe media.
 */
package com.cyrizo.a101.app.ui.recipe.model

import com.cyrizo.a101.app.data.service.model.BaseResponse

import com.google.gson.annotations.SerializedName as JsonFieldName

data class RecipeCategoryByIdResponse(
    @field:JsonFieldName("payload")
    val payload: RecipeCategoryByIdResponsePayload?
) : BaseResponse()
