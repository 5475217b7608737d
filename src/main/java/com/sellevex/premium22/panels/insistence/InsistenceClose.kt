/*
 * Parcelable record of a panel id, two integers and an optional Bundle. Creator reads them back in
 * write order: string, start, repeat, bundle.
 */
package com.sellevex.premium22.panels.insistence

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class InsistenceClose(
    val panelId : String,
    val start : Int,
    val repeat : Int,
    val extraData: Bundle?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(panelId)
        out.writeInt(start)
        // repeat is written right after start, so swapping these writes silently swaps the two
        // values on read.
        out.writeInt(repeat)
        out.writeBundle(extraData)
    }

    class Creator : Parcelable.Creator<InsistenceClose> {
        override fun createFromParcel(parcel: Parcel): InsistenceClose =
            InsistenceClose(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readBundle(InsistenceClose::class.java.classLoader)
            )

        override fun newArray(size: Int): Array<InsistenceClose?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<InsistenceClose> = Creator()
    }
}
