/*
 * Holds an id, a country id and a destroy value, read and written by Gson with destroy under the
 * "_destroy" key, and passed between Android components as a Parcelable. writeToParcel and Creator
 * must keep the same field order: id, then countryId, then destroy.
 */
package com.bratetra.alrovio.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CountryEntity(
  var id: Long? = null,
  var countryId: Long? = null,
  @SerializedName("_destroy")
  var destroy: Long = 0
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // A null is written as a lone 0 marker. Any other value is written as a 1 followed by the
    // long, and createFromParcel reads that long only after a nonzero marker.
    if (id == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeLong(id!!)
    }
    if (countryId == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeLong(countryId!!)
    }
    dest.writeLong(destroy)
  }

  class Creator : Parcelable.Creator<CountryEntity> {
    override fun createFromParcel(parcel: Parcel): CountryEntity {
      return CountryEntity(
        id = if (parcel.readInt() == 0) null else parcel.readLong(),
        countryId = if (parcel.readInt() == 0) null else parcel.readLong(),
        destroy = parcel.readLong()
      )
    }

    override fun newArray(size: Int): Array<CountryEntity?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CountryEntity> = Creator()
  }
}
