/*
 * Holds one language entry (id, display name, locale string, two resource ids and an optional
 * Locale) and makes it Parcelable. writeToParcel writes the fields in a fixed order, and the
 * CREATOR must read them back in that same order for a parceled instance to round-trip.
 */
package com.bratetra.alrovio.data

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale
import parcel.ParcelCreator

class LanguageInfo : Parcelable {

    @JvmField
    val id: String?
    @JvmField
    val name: String?
    @JvmField
    val locale: String?
    @JvmField
    val resourceId: Int
    @JvmField
    val phoneticResId: Int
    @JvmField
    val localeCode: Locale?

    val idAsLong: Long
        get() = id!!.toLong()

    constructor(
        id: String?, name: String?, locale: String?, resourceId: Int, phoneticResId: Int,
        localeCode: Locale?,
    ) {
        this.id = id
        this.name = name
        this.locale = locale
        this.resourceId = resourceId
        this.phoneticResId = phoneticResId
        this.localeCode = localeCode
    }

    /**
     * Takes its arguments in a different order from the main constructor (id, resourceId,
     * phoneticResId, name, locale) and always leaves localeCode null.
     */
    constructor(id: String, resourceId: Int, phoneticResId: Int, name: String?, locale: String?) :
        this(id, name, locale, resourceId, phoneticResId, null)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is three strings, then two ints, then the Locale as a Serializable; reordering
     * these breaks reading existing parcels.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(locale)
        dest.writeInt(resourceId)
        dest.writeInt(phoneticResId)
        // A null localeCode is written as a null Serializable, so instances from the short
        // constructor still parcel.
        dest.writeSerializable(localeCode)
    }

    override fun toString(): String {
        return "LanguageInfo{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", locale='" + locale + '\'' +
                ", resourceId=" + resourceId +
                ", phoneticResId=" + phoneticResId +
                ", localeCode=" + localeCode +
                '}'
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LanguageInfo> = ParcelCreator(18)
    }
}
