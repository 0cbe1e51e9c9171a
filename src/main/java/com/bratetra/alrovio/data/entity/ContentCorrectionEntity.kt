/*
 * Holds a content correction, with its id, comment, version and per-line changes, and turns it
 * into an Android Parcel and back. The outer entity writes its scalars, then a line count, then
 * each LineEntity. Each line writes its number and hands off to OriginalEntity and
 * CorrectionEntity, which each write a string and then an optional list of int arrays. Parcel
 * stores no field names, so every reading constructor must take values in exactly the order its
 * writeToParcel puts them.
 */
package com.bratetra.alrovio.data.entity

import android.os.Parcel
import android.os.Parcelable

data class ContentCorrectionEntity(
    var id: Long,
    var comment: String,
    var version: Int,
    var lines: List<LineEntity>
) : Parcelable {
    /**
     * Rebuilds the entity in writeToParcel order. The !! throws if a null comment was written. The
     * count read last decides how many LineEntity records are decoded from the same parcel, so two
     * lines come out as 2 followed by two line records.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt(),
        List(parcel.readInt()) { LineEntity.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(comment)
        parcel.writeInt(version)
        // The size prefix is the only way the reading constructor knows how many line records
        // follow.
        parcel.writeInt(lines.size)
        lines.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentCorrectionEntity> {
        override fun createFromParcel(parcel: Parcel): ContentCorrectionEntity {
            return ContentCorrectionEntity(parcel)
        }

        override fun newArray(size: Int): Array<ContentCorrectionEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Folds the fields together with a multiplier of 31. The lines term relies on List.hashCode,
     * and the Kotlin arrays nested in each line hash by identity, not by their contents.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + comment.hashCode()
        result = 31 * result + version
        result = 31 * result + lines.hashCode()
        return result
    }

    data class LineEntity(
        var line: Int,
        var original: OriginalEntity,
        var correction: CorrectionEntity
    ) : Parcelable {
        /**
         * Must match writeToParcel: the line number, then the original block, then the correction
         * block, each read in place from the shared parcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            OriginalEntity.CREATOR.createFromParcel(parcel),
            CorrectionEntity.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(line)
            original.writeToParcel(parcel, flags)
            correction.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<LineEntity> {
            override fun createFromParcel(parcel: Parcel): LineEntity {
                return LineEntity(parcel)
            }

            override fun newArray(size: Int): Array<LineEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class OriginalEntity(
        var value: String,
        var removed: List<Array<Int>>? = null
    ) : Parcelable {
        /**
         * The value must have been written as non-null, or the !! throws.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            // A leading 0 marks a null list, 1 a present one
            when (parcel.readInt()) {
                0 -> null
                else -> {
                    // Each inner array carries its own length before its elements.
                    val size = parcel.readInt()
                    val items = ArrayList<Array<Int>>(size)
                    repeat(size) {
                        val arraySize = parcel.readInt()
                        val array = Array(arraySize) { parcel.readInt() }
                        items.add(array)
                    }
                    items
                }
            }
        )

        /**
         * For removed = [[3, 5]], the order written after the string is 1, 1, 2, 3, 5, which
         * stands for present, one array, length 2 and then its elements.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(value)
            val items = removed
            // A null list writes only the 0 marker. An empty list writes 1 and then 0, so null and
            // empty stay distinct after a round trip.
            if (items == null) {
                parcel.writeInt(0)
                return
            }
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            items.forEach {
                val size = it.size
                parcel.writeInt(size)
                (0 until size).forEach { index ->
                    parcel.writeInt(it[index])
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OriginalEntity> {
            override fun createFromParcel(parcel: Parcel): OriginalEntity {
                return OriginalEntity(parcel)
            }

            override fun newArray(size: Int): Array<OriginalEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class CorrectionEntity(
        var value: String? = null,
        var added: List<Array<Int>>? = null
    ) : Parcelable {
        /**
         * Unlike OriginalEntity, the value may be null, and readString gives null back when null
         * was written.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            // A leading 0 marks a null list, 1 a present one
            when (parcel.readInt()) {
                0 -> null
                else -> {
                    val size = parcel.readInt()
                    val items = ArrayList<Array<Int>>(size)
                    repeat(size) {
                        val arraySize = parcel.readInt()
                        val array = Array(arraySize) { parcel.readInt() }
                        items.add(array)
                    }
                    items
                }
            }
        )

        /**
         * Uses the same marker, count and per-array length layout as OriginalEntity.removed, so
         * both readers decode the same way.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(value)
            val items = added
            if (items == null) {
                parcel.writeInt(0)
                return
            }
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            items.forEach {
                val size = it.size
                parcel.writeInt(size)
                (0 until size).forEach { index ->
                    parcel.writeInt(it[index])
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CorrectionEntity> {
            override fun createFromParcel(parcel: Parcel): CorrectionEntity {
                return CorrectionEntity(parcel)
            }

            override fun newArray(size: Int): Array<CorrectionEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
