/*
 * Holds one user language record whose fields map to JSON keys through Gson, and carries it
 * between Android components as a Parcelable. Equality and hashing look only at id, languageId,
 * learningLevelId and _destroy, so records that differ only in quality points, native flag or
 * timestamps count as equal. writeToParcel and Creator.createFromParcel share one fixed field
 * order. Each nullable id, list or flag is preceded by an int marker: 0 means null, 1 means a
 * value follows.
 */
package com.bratetra.alrovio.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LanguageEntity constructor(
    @SerializedName("id") var id: Long? = null,
    @SerializedName("language_id") var languageId: Long = 0,
    @SerializedName("learning_level_id") var learningLevelId: Long = 0,
    @SerializedName("native") var isNative: Boolean = false,
    @SerializedName("_destroy") var _destroy: Long = 0,
    @SerializedName("quality_point") var qualityPoint: Int = 0,
    @SerializedName("quality_point_top_percentage") var qualityPointTopPercentage: Float = 0f,
    @SerializedName("related_language_ids") var relatedLanguageIds: List<Long>? = null,
    @SerializedName("updated_at") var updatedAt: String? = null,
    @SerializedName("highly_rated") var isHighlyRated: Boolean? = null
) : Parcelable {

    /**
     * Compares the same four fields that hashCode combines, so equal objects always produce equal
     * hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This check rejects null and any object of another runtime class.
        if (javaClass != other?.javaClass) return false
        other as LanguageEntity
        if (id != other.id) return false
        if (languageId != other.languageId) return false
        if (learningLevelId != other.learningLevelId) return false
        if (_destroy != other._destroy) return false
        return true
    }

    override fun hashCode(): Int {
        // A null id adds 0 to the hash, and each later field first multiplies the running value by
        // 31.
        var result = id?.hashCode() ?: 0
        result = 31 * result + languageId.hashCode()
        result = 31 * result + learningLevelId.hashCode()
        result = 31 * result + _destroy.hashCode()
        return result
    }

    /**
     * The write order here is the parcel format that Creator reads back. Changing one side without
     * the other shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id!!)
        }
        dest.writeLong(languageId)
        dest.writeLong(learningLevelId)
        dest.writeInt(if (isNative) 1 else 0)
        dest.writeLong(_destroy)
        dest.writeInt(qualityPoint)
        dest.writeFloat(qualityPointTopPercentage)
        // A list is written as the marker, then the count, then each element. For example, [5, 9]
        // is written as 1, 2, 5, 9.
        if (relatedLanguageIds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(relatedLanguageIds?.size ?: 0)
            relatedLanguageIds?.forEach {
                dest.writeLong(it)
            }
        }
        // writeString encodes null by itself, so this field needs no marker.
        dest.writeString(updatedAt)
        // The nullable flag takes two ints: false is written as 1, 0, and null as a lone 0.
        if (isHighlyRated == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isHighlyRated!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LanguageEntity> {
        override fun createFromParcel(parcel: Parcel): LanguageEntity {
            // The id marker is read before the constructor call. The named arguments below are
            // then evaluated in the order written, which matches the write order.
            val id = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            }
            return LanguageEntity(
                // id
                id = id,
                // languageId
                languageId = parcel.readLong(),
                // learningLevelId
                learningLevelId = parcel.readLong(),
                // isNative
                isNative = parcel.readInt() != 0,
                // _destroy
                _destroy = parcel.readLong(),
                // qualityPoint
                qualityPoint = parcel.readInt(),
                // qualityPointTopPercentage
                qualityPointTopPercentage = parcel.readFloat(),
                // relatedLanguageIds
                relatedLanguageIds = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<Long>(size)
                    repeat(size) {
                        list.add(parcel.readLong())
                    }
                    list
                },
                // updatedAt
                updatedAt = parcel.readString(),
                // isHighlyRated
                isHighlyRated = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
            )
        }

        override fun newArray(size: Int): Array<LanguageEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        // 母国語最大登録数
        const val NATIVE_LANGUAGE_MAX_COUNT = 2

        @JvmField
        val CREATOR: Parcelable.Creator<LanguageEntity> = Creator()
    }
}
