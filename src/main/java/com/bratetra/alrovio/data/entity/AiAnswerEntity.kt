/*
 * Holds an answer record's id, status, optional user and optional content, and writes the whole
 * tree into an Android Parcel. Each nested class writes its own fields, and the outer
 * writeToParcel calls them in the same order the Parcel constructors read them back: id, status,
 * user marker and user, then answer marker and answer. Each nullable object is preceded by an int
 * marker, 0 for null and 1 for present, so reader and writer must change together.
 */
package com.bratetra.alrovio.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AiAnswerEntity(
        var id: Long,
        var status: AiAnswerStatus,
        var user: UserEntity? = null,
        var answer: AiAnswerContent? = null
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; a marker of 0 skips the nested
     * object and leaves it null.
     */
    constructor(source: Parcel) : this(
            source.readLong(),
            AiAnswerStatus.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else UserEntity.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else AiAnswerContent.CREATOR.createFromParcel(source)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        // Status is written without a marker, so it must never be null here.
        status.writeToParcel(this, flags)
        if (user == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The !! is needed because Kotlin cannot smart-cast a mutable var property after the
            // null check.
            user!!.writeToParcel(this, flags)
        }
        if (answer == null) {
            writeInt(0)
        } else {
            writeInt(1)
            answer!!.writeToParcel(this, flags)
        }
        // Gives the with-block a Unit result to match writeToParcel's return type.
        Unit
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AiAnswerEntity> = object : Parcelable.Creator<AiAnswerEntity> {
            override fun createFromParcel(source: Parcel): AiAnswerEntity = AiAnswerEntity(source)
            override fun newArray(size: Int): Array<AiAnswerEntity?> = arrayOfNulls(size)
        }
    }

    data class AiAnswerStatus(
            var type: AiAnswerStatusType?,
            var message: String?
    ) : Parcelable {
        /**
         * The type travels as its enum name, and valueOf throws if that name no longer matches a
         * constant.
         */
        constructor(source: Parcel) : this(
                if (source.readInt() == 0) null else AiAnswerStatusType.valueOf(source.readString()!!),
                source.readString()
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            if (type == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(type!!.name)
            }
            writeString(message)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AiAnswerStatus> = object : Parcelable.Creator<AiAnswerStatus> {
                override fun createFromParcel(source: Parcel): AiAnswerStatus = AiAnswerStatus(source)
                override fun newArray(size: Int): Array<AiAnswerStatus?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * SerializedName maps the JSON status strings onto these constants, but in parcels they travel
     * by their Kotlin names.
     */
    enum class AiAnswerStatusType {
        @SerializedName("in_progress")
        IN_PROGRESS,
        @SerializedName("success")
        SUCCESS,
        @SerializedName("error_occurred")
        ERROR_OCCURRED,
        @SerializedName("limit_reached")
        LIMIT_REACHED
    }

    data class AiAnswerContent(
            var content: String?
    ) : Parcelable {
        constructor(source: Parcel) : this(
                source.readString()
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(content)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AiAnswerContent> = object : Parcelable.Creator<AiAnswerContent> {
                override fun createFromParcel(source: Parcel): AiAnswerContent = AiAnswerContent(source)
                override fun newArray(size: Int): Array<AiAnswerContent?> = arrayOfNulls(size)
            }
        }
    }
}
