/*
 * Describes one premium feature row with its reasons, flags, paddings, drawable and optional
 * color, and makes it Parcelable; writeToParcel and Creator.createFromParcel must keep the same
 * field order.
 */
package com.sellevex.premium22.data

import android.os.Parcel
import android.os.Parcelable

data class Feature(
    val reasons: List<String> = listOf(), val feature: Int, val regular: Boolean = false,
    val premium: Boolean = true, val strong: Boolean = false, val leftPadding: Int = 0,
    val rightPadding: Int = 0, val backgroundDrawable: Int = 0, val color: Int? = null)
: Parcelable {

  /**
   * Wraps a single reason in a one-item list.
   */
  constructor(reason: String, feature: Int, regular: Boolean = false,
              premium: Boolean = true, strong: Boolean = false, leftPadding: Int = 0,
              rightPadding: Int = 0, backgroundDrawable: Int = 0, color: Int? = null
  ) : this(listOf(reason), feature, regular, premium, strong, leftPadding, rightPadding, backgroundDrawable, color)

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {

    parcel.writeStringList(reasons)
    parcel.writeInt(feature)
    // Booleans travel as 1 or 0 and are read back as non-zero.
    parcel.writeInt(if (regular) 1 else 0)
    parcel.writeInt(if (premium) 1 else 0)
    parcel.writeInt(if (strong) 1 else 0)
    parcel.writeInt(leftPadding)
    parcel.writeInt(rightPadding)
    parcel.writeInt(backgroundDrawable)
    // A presence flag precedes the optional color: null writes just 0, while 5 writes 1 then 5.
    if (color == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(color)
    }
  }

  class Creator : Parcelable.Creator<Feature> {
    /**
     * Reads values in exactly the write order; the color value is read only when its preceding
     * flag is non-zero.
     */
    override fun createFromParcel(parcel: Parcel) = Feature(
        parcel.createStringArrayList(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readInt() else null)

    override fun newArray(size: Int) = arrayOfNulls<Feature>(size)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<Feature> = Creator()
  }
}
