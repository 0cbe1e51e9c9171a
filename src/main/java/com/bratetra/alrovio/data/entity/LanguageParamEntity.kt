/*
 * Holds one language choice: a language id, a learning level id and whether it is native, which
 * Gson maps from the JSON key "native". The parcel holds the two ids as longs followed by the flag
 * as an int. createFromParcel reads them back in that same order. equals and hashCode cover all
 * three fields.
 */
package com.bratetra.alrovio.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * This data class defines a language param
 *
 * @property languageId language id
 * @property learningLevelId learning level id
 */
data class LanguageParamEntity(
    var languageId: Long = 0L,
    var learningLevelId: Long = 0L,
    @SerializedName(value = "native")
    var isNative: Boolean = false
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The order must match createFromParcel: languageId, learningLevelId, then the native flag as
     * 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(languageId)
        writeLong(learningLevelId)
        writeInt(if (isNative) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<LanguageParamEntity> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            LanguageParamEntity(readLong(), readLong(), readInt() != 0)
        }

        override fun newArray(size: Int) = arrayOfNulls<LanguageParamEntity>(size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LanguageParamEntity) return false

        if (languageId != other.languageId) return false
        if (learningLevelId != other.learningLevelId) return false
        if (isNative != other.isNative) return false

        return true
    }

    override fun hashCode(): Int {
        var result = languageId.hashCode()
        result = 31 * result + learningLevelId.hashCode()
        result = 31 * result + isNative.hashCode()
        return result
    }

}
