/*
 * Holds a like quota read from snake_case JSON: likes remaining, the maximum, and hours until the
 * count refreshes. The parcel holds the three ints in declaration order, and createFromParcel
 * rebuilds them in that order. canLike is derived only from the remaining count. equals and
 * hashCode compare all three stored fields.
 */
package com.bratetra.alrovio.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * This data class defines a like quota
 *
 * @property remainingCount Remaining like count
 * @property maxCount Max like count
 * @property hoursUntilNextCountRefresh Hours until the like count is refreshed
 */
data class LikeEntity(
    @SerializedName(value = "remaining_count")
    var remainingCount: Int = 0,
    @SerializedName(value = "max_count")
    var maxCount: Int = 0,
    @SerializedName(value = "hours_until_next_count_refresh")
    var hoursUntilNextCountRefresh: Int = 0
    ) : Parcelable {
    override fun describeContents() = 0

    /**
     * The order must match createFromParcel, since the ints carry no labels.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(remainingCount)
        writeInt(maxCount)
        writeInt(hoursUntilNextCountRefresh)
    }

    companion object CREATOR : Parcelable.Creator<LikeEntity> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            LikeEntity(readInt(), readInt(), readInt())
        }

        override fun newArray(size: Int) = arrayOfNulls<LikeEntity>(size)
    }

    /**
     * Ignores maxCount and the refresh hours; for example, remaining 0 of max 10 gives false, as
     * does any negative count.
     */
    val canLike: Boolean
        get() = remainingCount > 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LikeEntity) return false

        if (remainingCount != other.remainingCount) return false
        if (maxCount != other.maxCount) return false
        if (hoursUntilNextCountRefresh != other.hoursUntilNextCountRefresh) return false

        return true
    }

    override fun hashCode(): Int {
        var result = remainingCount.hashCode()
        result = 31 * result + maxCount.hashCode()
        result = 31 * result + hoursUntilNextCountRefresh.hashCode()
        return result
    }
}
