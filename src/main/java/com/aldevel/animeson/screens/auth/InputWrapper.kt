/*
 * Holds a field's text value and an optional error id, and implements Parcelable so it can be
 * written to and rebuilt from a Parcel.
 */
package com.aldevel.animeson.screens.auth

import android.os.Parcel
import android.os.Parcelable

data class InputWrapper(val value: String = "", val errorId: Int? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InputWrapper> =
            object : Parcelable.Creator<InputWrapper> {
                // Reads in exactly the order writeToParcel writes: the value, then the presence
                // flag, then the error id only when the flag is nonzero; reordering either side
                // breaks the round trip.
                override fun createFromParcel(parcel: Parcel): InputWrapper =
                    InputWrapper(parcel.readString()!!, if (parcel.readInt() == 0) null else parcel.readInt())

                override fun newArray(size: Int): Array<InputWrapper?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        // Presence flag (0 = null), followed by the value when present
        if (errorId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(errorId)
        }
    }
}
