/*
 * Carries a panel id and an optional Bundle through a Parcel. writeToParcel and Creator must use
 * the same field order: string, then bundle.
 */
package com.sellevex.premium22.panels.insistence

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class InsistenceCancel(
    val panelId : String,
    val extraData: Bundle?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(panelId)
        out.writeBundle(extraData)
    }

    class Creator : Parcelable.Creator<InsistenceCancel> {
        override fun createFromParcel(parcel: Parcel): InsistenceCancel =
            InsistenceCancel(
                parcel.readString()!!,
                parcel.readBundle(InsistenceCancel::class.java.classLoader)
            )

        override fun newArray(size: Int): Array<InsistenceCancel?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<InsistenceCancel> = Creator()
    }
}
