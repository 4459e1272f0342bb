/*
 * Carries a target class, a Bundle of extras and an optional int flag through Parcels. The write
 * and read order is fixed: the serialized class, then the bundle, then a 0/1 presence marker, and
 * the flag value only when the marker is 1.
 */
package com.cyrizo.a101.app.data.service.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

class DeeplinkDirectionEvent(
    var aClass: Class<*>?,
    var bundle: Bundle,
    var flag: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(aClass)
        parcel.writeBundle(bundle)
        flag.let { notNull ->
            if (notNull == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                notNull.let { parcel.writeInt(it) }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeeplinkDirectionEvent> {
        override fun createFromParcel(parcel: Parcel): DeeplinkDirectionEvent {
            return DeeplinkDirectionEvent(
                parcel.readSerializable() as Class<*>?,
                parcel.readBundle(DeeplinkDirectionEvent::class.java.classLoader)!!,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DeeplinkDirectionEvent?> {
            return arrayOfNulls(size)
        }
    }
}
