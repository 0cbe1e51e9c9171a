/*
 * Pairs an answer to post with optional image, audio and video attachments, mapped to JSON keys by
 * Gson and parceled for Android. writeToParcel first hands the parcel to AnswerForPost, then
 * writes a 0/1 flag before each attachment. The private constructor reads in that same order and
 * calls an attachment's CREATOR only when its flag is nonzero. Through AttachableEntity, other
 * code can set the attachments without knowing this type.
 */
package com.bratetra.alrovio.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AnswerParamsEntity(
    @SerializedName("answer") var answer: AnswerForPost,
    @SerializedName("image") override var image: ImageParamEntity? = null,
    @SerializedName("audio") override var audio: AudioParamEntity? = null,
    @SerializedName("video") override var video: VideoParamEntity? = null
) : AttachableEntity, Parcelable {
    /**
     * The answer has no flag because it is non-null. Each attachment reads a flag first, mirroring
     * writeToParcel; any change to the order shifts every later read.
     */
    private constructor(parcel: Parcel) : this(
        AnswerForPost.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ImageParamEntity.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else AudioParamEntity.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else VideoParamEntity.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        answer.writeToParcel(parcel, flags)
        // Writing 0 for a missing attachment keeps the flag count fixed at three, so the reader
        // never takes attachment bytes for a flag.
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The ?. is required because image is a mutable property, which Kotlin will not
            // smart-cast after the null check.
            image?.writeToParcel(parcel, flags)
        }
        if (audio == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            audio?.writeToParcel(parcel, flags)
        }
        if (video == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            video?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AnswerParamsEntity> {
        override fun createFromParcel(parcel: Parcel): AnswerParamsEntity = AnswerParamsEntity(parcel)

        override fun newArray(size: Int): Array<AnswerParamsEntity?> = arrayOfNulls(size)
    }

    /**
     * Answer body parceled as string, long, string with no presence flags, since writeString and
     * readString carry null strings themselves. quick defaults to 0 when not given.
     */
    data class AnswerForPost(
        var content: String? = null,
        var quick: Long = 0,
        @SerializedName("stamp_id") var stampId: String? = null
    ) : Parcelable {
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readLong(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(content)
            parcel.writeLong(quick)
            parcel.writeString(stampId)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<AnswerForPost> {
            override fun createFromParcel(parcel: Parcel): AnswerForPost = AnswerForPost(parcel)

            override fun newArray(size: Int): Array<AnswerForPost?> = arrayOfNulls(size)
        }
    }
}
