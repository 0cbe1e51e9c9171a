/*
 * Holds one answer as Gson decodes it from JSON, and carries it between Android components as a
 * Parcelable. Gson matches fields by their serialized names, and the two timestamps go through
 * NullToEmptyStringAdapter. When parcelling, writeToParcel writes every field in a fixed order and
 * the private Parcel constructor reads them back in exactly that order, so the two must always
 * change together. Each nullable Long, nested entity or list is preceded by an int flag: 0 means
 * absent and 1 means the value follows. The feedback helpers compare the raw feedback string with
 * the lowercased names of the Feedback constants.
 */
package com.bratetra.alrovio.data.entity

import app.adapter.NullToEmptyStringAdapter
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.util.Locale

data class AnswerEntity(
    var id: Long = UNDEFINED,
    @SerializedName("question_id")
    var questionId: Long = UNDEFINED,
    var content: String? = "",
    @SerializedName("likes_count")
    var likesCount: Long = UNDEFINED,
    @JsonAdapter(value = NullToEmptyStringAdapter::class, nullSafe = false)
    @SerializedName("created_at")
    var createdAt: String = "",
    @JsonAdapter(value = NullToEmptyStringAdapter::class, nullSafe = false)
    @SerializedName("updated_at")
    var updatedAt: String = "",
    @SerializedName("image_id")
    var imageId: Long? = null,
    @SerializedName("image_url")
    var imageUrl: String? = null,
    @SerializedName("audio_id")
    var audioId: Long? = null,
    @SerializedName("audio_url")
    var audioUrl: String? = null,
    var quick: Boolean = false,
    @SerializedName("stamp_id")
    var stampId: String? = null,
    @SerializedName("bookmark_id")
    var bookmarkId: Long? = null,
    @SerializedName("user")
    var answeredUser: AnsweredUserEntity? = null,
    @SerializedName("choiced_keyword")
    var choicedKeyword: ChoicedKeywordEntity? = null,
    var liked: Boolean = false,
    var timeago: String? = null,
    @SerializedName("disagreed")
    var disagreed: Boolean = false,
    @SerializedName("disagrees_count")
    var disagreesCount: Long = UNDEFINED,
    @SerializedName("undisagreed_count")
    var undisagreedCount: Long = UNDEFINED,
    @SerializedName("unliked_count")
    var unlikedCount: Long = UNDEFINED,
    @SerializedName("video_duration_in_seconds")
    var videoDurationInSeconds: Float = 0f,
    @SerializedName("video_id")
    var videoId: Long? = null,
    @SerializedName("video_thumb")
    var videoThumb: String? = null,
    @SerializedName("video_url")
    var videoUrl: String? = null,
    @SerializedName("feedback")
    var feedback: String? = null,
    var translatable: Boolean = false,
    var transliteratable: Boolean = false,
    @SerializedName("content_correction")
    var contentCorrection: ContentCorrectionEntity? = null,
    @SerializedName("detected_language_id")
    var detectedLanguageId: Long? = null,
    @SerializedName("questioner_audio_playback_count")
    var questionerAudioPlaybackCount: Long = UNDEFINED,
    var gifts: List<GiftEntity>? = arrayListOf()
) : Parcelable {

    companion object {
        /**
         * Zero is the default for ids and counts, so an id or count that was never set cannot be
         * told apart from a real value of 0.
         */
        const val UNDEFINED = 0L

        @JvmField
        val CREATOR = object : Parcelable.Creator<AnswerEntity> {
            override fun createFromParcel(parcel: Parcel): AnswerEntity {
                return AnswerEntity(parcel)
            }

            override fun newArray(size: Int): Array<AnswerEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    enum class Feedback {
        HELPFUL,
        NOT_HELPFUL;

        fun value(): String {
            return this.toString().lowercase(Locale.ROOT)
        }
    }

    fun isBot() = answeredUser?.staffBadge.isBot

    // A null feedback, or any string other than the two lowercased constants, makes this and both
    // helpers below return false.
    fun isFeedbacked() = isHelpful() || isNotHelpful()

    fun isHelpful() = feedback == Feedback.HELPFUL.value()

    fun isNotHelpful() = feedback == Feedback.NOT_HELPFUL.value()

    // Reads fields in the same order and widths that writeToParcel wrote them; any mismatch shifts
    // every later read. The !! on createdAt and updatedAt throws if a null string comes back,
    // which writeToParcel cannot produce because those properties are non-null. Nested entities
    // are rebuilt inline by their own creators right after their presence flag.
    private constructor(parcel: Parcel) : this(
        id = parcel.readLong(),
        questionId = parcel.readLong(),
        content = parcel.readString(),
        likesCount = parcel.readLong(),
        createdAt = parcel.readString()!!,
        updatedAt = parcel.readString()!!,
        imageId = if (parcel.readInt() == 0) null else parcel.readLong(),
        imageUrl = parcel.readString(),
        audioId = if (parcel.readInt() == 0) null else parcel.readLong(),
        audioUrl = parcel.readString(),
        quick = parcel.readInt() != 0,
        stampId = parcel.readString(),
        bookmarkId = if (parcel.readInt() == 0) null else parcel.readLong(),
        answeredUser = if (parcel.readInt() == 0) null else AnsweredUserEntity.CREATOR.createFromParcel(parcel),
        choicedKeyword = if (parcel.readInt() == 0) null else parcelableCreator<ChoicedKeywordEntity>().createFromParcel(parcel),
        liked = parcel.readInt() != 0,
        timeago = parcel.readString(),
        disagreed = parcel.readInt() != 0,
        disagreesCount = parcel.readLong(),
        undisagreedCount = parcel.readLong(),
        unlikedCount = parcel.readLong(),
        videoDurationInSeconds = parcel.readFloat(),
        videoId = if (parcel.readInt() == 0) null else parcel.readLong(),
        videoThumb = parcel.readString(),
        videoUrl = parcel.readString(),
        feedback = parcel.readString(),
        translatable = parcel.readInt() != 0,
        transliteratable = parcel.readInt() != 0,
        contentCorrection = if (parcel.readInt() == 0) null else ContentCorrectionEntity.CREATOR.createFromParcel(parcel),
        detectedLanguageId = if (parcel.readInt() == 0) null else parcel.readLong(),
        questionerAudioPlaybackCount = parcel.readLong(),
        gifts = if (parcel.readInt() == 0) null else ArrayList<GiftEntity>().apply {
            // Reads the element count that writeToParcel wrote after the presence flag, then
            // decodes that many GiftEntity bodies in sequence.
            repeat(parcel.readInt()) {
                add(GiftEntity.CREATOR.createFromParcel(parcel))
            }
        }
    )

    // The flags are passed unchanged to each nested entity's writeToParcel.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(questionId)
        dest.writeString(content)
        dest.writeLong(likesCount)
        dest.writeString(createdAt)
        dest.writeString(updatedAt)
        // Presence-flag pattern: imageId = 42 writes 1 then 42, and null writes only 0, so the
        // reader knows whether to consume a Long.
        if (imageId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The !! is needed because imageId is a mutable property, and Kotlin will not
            // smart-cast it after the null check.
            dest.writeLong(imageId!!)
        }
        dest.writeString(imageUrl)
        if (audioId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(audioId!!)
        }
        dest.writeString(audioUrl)
        // Booleans travel as ints: 1 or 0 here, turned back into Boolean by the != 0 test when
        // reading.
        dest.writeInt(if (quick) 1 else 0)
        dest.writeString(stampId)
        if (bookmarkId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(bookmarkId!!)
        }
        // After the flag, the nested entity appends its own fields directly into this parcel
        // rather than as a separate blob.
        if (answeredUser == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            answeredUser!!.writeToParcel(dest, flags)
        }
        if (choicedKeyword == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            choicedKeyword!!.writeToParcel(dest, flags)
        }
        dest.writeInt(if (liked) 1 else 0)
        dest.writeString(timeago)
        dest.writeInt(if (disagreed) 1 else 0)
        dest.writeLong(disagreesCount)
        dest.writeLong(undisagreedCount)
        dest.writeLong(unlikedCount)
        dest.writeFloat(videoDurationInSeconds)
        if (videoId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(videoId!!)
        }
        dest.writeString(videoThumb)
        dest.writeString(videoUrl)
        dest.writeString(feedback)
        dest.writeInt(if (translatable) 1 else 0)
        dest.writeInt(if (transliteratable) 1 else 0)
        // The nested correction follows the same flag-then-inline-fields layout, and
        // AnswerEntity's reader decodes it with ContentCorrectionEntity.CREATOR.
        if (contentCorrection == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            contentCorrection!!.writeToParcel(dest, flags)
        }
        if (detectedLanguageId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(detectedLanguageId!!)
        }
        dest.writeLong(questionerAudioPlaybackCount)
        // Null and empty lists stay distinct: null writes 0, an empty list writes 1 then 0, and
        // two gifts write 1, 2, then two gift bodies.
        if (gifts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(gifts!!.size)
            gifts!!.forEach { it.writeToParcel(dest, flags) }
        }
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

}
