/*
 * Holds a keyword's id, name, usage count, choice flag and destroy marker; Gson fills these from
 * JSON, and the Parcelable methods carry them between Android components. writeToParcel and
 * createFromParcel must handle the same fields in the same order, or every later field is read
 * from the wrong bytes. isAdded travels in the parcel but is left out of equals, hashCode and
 * JSON.
 */
package com.bratetra.alrovio.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A keyword with its usage count; parcelable and mapped from JSON.
 */
data class KeywordEntity(
    // JSON mapping
    var id: Long? = null,
    var name: String = "",
    var count: Long = 0L,
    var choiced: Boolean = false,
    @SerializedName("_destroy")
    var destroy: Long = 0L,
    // Local state, not serialized to JSON
    @Transient
    var isAdded: Boolean = false
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A leading flag marks whether the nullable id follows
        id?.apply { writeInt(1); writeLong(this) } ?: writeInt(0)
        writeString(name)
        writeLong(count)
        writeInt(if (choiced) 1 else 0)
        writeLong(destroy)
        writeInt(if (isAdded) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<KeywordEntity> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Reads in the order written: a zero flag means no id long follows, so null goes to
            // the constructor. The !! holds because name is a non-null String when written.
            KeywordEntity(if (readInt() == 0) null else readLong(), readString()!!, readLong(), readInt() != 0, readLong(), readInt() != 0)
        }

        override fun newArray(size: Int) = arrayOfNulls<KeywordEntity>(size)

        /**
         * Builds a placeholder with id 0 rather than null, so under equals it never matches a
         * keyword that has no id.
         */
        fun tutorialKeyword(name: String) = KeywordEntity(id = 0L, name = name, count = 0L, choiced = false, destroy = 0L)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as KeywordEntity
        if (id != other.id) return false
        if (name != other.name) return false
        if (count != other.count) return false
        // True only when both choiced and destroy match the other's.
        return !(choiced != other.choiced || destroy != other.destroy)
    }

    override fun hashCode(): Int {
        // A null id hashes to 0 through Kotlin's nullable hashCode.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + count.hashCode()
        result = 31 * result + choiced.hashCode()
        result = 31 * result + destroy.hashCode()
        return result
    }

    override fun toString(): String =
        "KeywordEntity{id=$id, name='$name', count=$count, choiced=$choiced, _destroy=$destroy, " +
            "isAdded=$isAdded}"
}
