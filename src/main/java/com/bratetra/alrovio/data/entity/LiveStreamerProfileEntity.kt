/*
 * Holds a live streamer's profile, filled from JSON through the Gson field names, and lets it pass
 * between Android components as a Parcelable. writeToParcel writes the fields in declaration
 * order. The nested Creator rebuilds the object by reading them back in that same order, so a
 * change to either side must be mirrored in the other.
 */
package com.bratetra.alrovio.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LiveStreamerProfileEntity(
        @SerializedName("total_coins")
        var totalCoins: Int? = null,

        @SerializedName("live_streaming_country_id")
        var liveStreamingCountryId: Int? = null,

        @SerializedName("live_streaming_title")
        var liveStreamingTitle: String? = null,

        @SerializedName("country_id")
        var countryId: Int = 0,

        @SerializedName("live_streaming_cover_photo_url")
        var liveStreamingCoverPhotoUrl: AlroVioImageUrlEntity = AlroVioImageUrlEntity("")
) : Parcelable {

    /**
     * Writes totalCoins, liveStreamingCountryId, title, countryId, then the cover photo; for
     * example, totalCoins = 5 writes 1 then 5, while null writes only 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable ints are written as a presence flag followed by the value
        if (totalCoins == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalCoins!!)
        }
        if (liveStreamingCountryId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(liveStreamingCountryId!!)
        }
        // The title may be null, and readString gives it back as null.
        dest.writeString(liveStreamingTitle)
        dest.writeInt(countryId)
        // AlroVioImageUrlEntity.CREATOR reads this back, so both sides must agree on its layout.
        liveStreamingCoverPhotoUrl.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LiveStreamerProfileEntity> {
        /**
         * Each argument takes the next values in write order, and the flag it reads decides
         * whether a second int follows.
         */
        override fun createFromParcel(parcel: Parcel) =
                LiveStreamerProfileEntity(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        parcel.readString(),
                        parcel.readInt(),
                        AlroVioImageUrlEntity.CREATOR.createFromParcel(parcel)
                )

        override fun newArray(size: Int): Array<LiveStreamerProfileEntity?> =
                arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveStreamerProfileEntity> = Creator()
    }
}
