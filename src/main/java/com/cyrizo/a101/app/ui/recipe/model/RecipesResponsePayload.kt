/*
 * Carries a recipe's id, name and optional media list, read from JSON by Gson field names and
 * passed between Android components as a Parcelable. writeToParcel writes the parcel form and
 * CREATOR rebuilds it, so CREATOR must read the fields in exactly the order they were written.
 */
package com.cyrizo.a101.app.ui.recipe.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonFieldName

data class RecipesResponsePayload(

    @JsonFieldName("id")
    var id: String?,

    @JsonFieldName("name")
    var name: String?,

    @JsonFieldName("recipeMedias")
    var recipeMedias: ArrayList<RecipeMedia>?

) : Parcelable {

    /**
     * Writes id, then name, then the media list, and each item uses RecipeMedia's own writer; an
     * empty list writes marker 1 and size 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        val medias = recipeMedias
        // 0 marks a missing list, 1 is followed by the size and the items
        if (medias == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(medias.size)
            for (media in medias) {
                media.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecipesResponsePayload> {
            override fun createFromParcel(parcel: Parcel): RecipesResponsePayload {
                val id = parcel.readString()
                val name = parcel.readString()
                // Mirrors writeToParcel: a list of two medias reads marker 1, then size 2, then
                // two RecipeMedia records, and any change in order corrupts every later field.
                val recipeMedias: ArrayList<RecipeMedia>?
                if (parcel.readInt() == 0) {
                    recipeMedias = null
                } else {
                    val size = parcel.readInt()
                    recipeMedias = ArrayList(size)
                    repeat(size) {
                        recipeMedias.add(RecipeMedia.CREATOR.createFromParcel(parcel))
                    }
                }
                return RecipesResponsePayload(id, name, recipeMedias)
            }

            override fun newArray(size: Int): Array<RecipesResponsePayload?> {
                return arrayOfNulls(size)
            }
        }
    }

}
