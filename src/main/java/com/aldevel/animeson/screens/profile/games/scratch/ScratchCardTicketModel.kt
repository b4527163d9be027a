/*
 * Carries a list of Draw items and a row count, keyed for Gson, and passes them between Android
 * components through hand-written Parcelable code. writeToParcel and CREATOR.createFromParcel must
 * handle the same fields in the same order, each preceded by a 0/1 null flag.
 */
package com.aldevel.animeson.screens.profile.games.scratch

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName

data class ScratchCardTicketModel(
    @SerializedName("items")
    val items: List<Draw>?,
    @SerializedName("rowCount")
    val rowCount: Int?,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Each nullable field goes out as a flag int (0 for null, 1 otherwise) and then its value; for
     * example, two items and rowCount 5 give 1, 2, draw, draw, 1, 5.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the elements so the reader knows how many Draw entries to
            // rebuild.
            parcel.writeInt(items.size)
            items.forEach { item -> item.writeToParcel(parcel, flags) }
        }
        if (rowCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rowCount)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScratchCardTicketModel> =
            object : Parcelable.Creator<ScratchCardTicketModel> {
                override fun createFromParcel(parcel: Parcel): ScratchCardTicketModel {
                    val itemsNull = if (parcel.readInt() == 0) null else {
                        val itemsSize = parcel.readInt()
                        ArrayList<Draw>(itemsSize).apply {
                            repeat(itemsSize) {
                                // Each Draw is read through the CREATOR that parcelableCreator
                                // finds, so Draw's own write and read must match too or the stream
                                // position drifts.
                                add(parcelableCreator<Draw>().createFromParcel(parcel))
                            }
                        }
                    }
                    // Read only after all items, matching the write order; the flag decides
                    // whether a second int follows.
                    val rowCountNull = if (parcel.readInt() == 0) null else parcel.readInt()
                    return ScratchCardTicketModel(itemsNull, rowCountNull)
                }

                override fun newArray(size: Int) = arrayOfNulls<ScratchCardTicketModel?>(size)
            }
    }
}
