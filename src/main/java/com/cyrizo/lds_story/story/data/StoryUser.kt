/*
 * Holds one user's name, picture URL and optional list of snaps, and writes them to a Parcel and
 * reads them back so they can travel between Android components.
 */
package com.cyrizo.lds_story.story.data

import android.os.Parcel
import android.os.Parcelable
import app.story.model.Snap

data class StoryUser(val username:String, val profilePicUrl:String, val stories:ArrayList<Snap>?): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else ArrayList<Snap>().apply {
        val length = parcel.readInt()
        for (i in 0 until length) {
            add(parcel.readSerializable() as Snap)
        }
    }
    ) {
    }



    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(username)
        out.writeString(profilePicUrl)

        // Null and empty lists stay distinct: 0 marks null, while 1 is followed by the count and
        // each Snap in serialized form, the order the Parcel constructor reads them back.
        if (stories == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(stories!!.size)
            for (p in stories!!) {
                out.writeSerializable(p)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoryUser> {
        override fun createFromParcel(parcel: Parcel): StoryUser {
            return StoryUser(parcel)
        }

        override fun newArray(size: Int): Array<StoryUser?> {
            return arrayOfNulls(size)
        }
    }


}
