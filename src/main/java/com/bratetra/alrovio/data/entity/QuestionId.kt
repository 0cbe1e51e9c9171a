/*
 * Identifies a question by its id, native id and origin type, and can be passed through a Parcel.
 * The origin is written as its enum ordinal and read back by indexing QuestionIdType.values().
 * Reordering that enum therefore changes how parcels are read, and an out-of-range ordinal throws.
 * The secondary constructor reads in the same order that writeToParcel writes.
 */
package com.bratetra.alrovio.data.entity

import android.os.Parcel
import android.os.Parcelable
import cq.QuestionIdType
import kotlin.jvm.JvmField

@Deprecated(message = "old")
data class QuestionId constructor(
    val questionId: Long,
    val nativeId: Long,
    val questionOrigin: QuestionIdType
) : Parcelable {

    constructor(source: Parcel) : this(
        // question_id
        source.readLong(),
        // native_id
        source.readLong(),
        // question_origin
        QuestionIdType.values()[source.readInt()]
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(questionId)
        dest.writeLong(nativeId)
        dest.writeInt(questionOrigin.ordinal)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuestionId> {
            /**
             * Reads a QuestionId from the given parcel.
             */
            override fun createFromParcel(source: Parcel): QuestionId = QuestionId(source)

            /**
             * Returns an array of the given [size].
             */
            override fun newArray(size: Int): Array<QuestionId?> = arrayOfNulls(size)
        }
    }
}
