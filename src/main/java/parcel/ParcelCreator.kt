/*
 * Rebuilds parcelled objects for a Parcelable.Creator whose target class is picked by a kind
 * number; kind 18 is the only one handled, and any other kind throws IllegalArgumentException when
 * reading or making arrays.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import com.bratetra.alrovio.data.LanguageInfo
import java.util.Locale

/**
 * One Parcelable.Creator for several classes, chosen by [kind]:
 * 18 = [LanguageInfo] (id, name, locale, resourceId, phoneticResId, then the Locale as Serializable).
 */
class ParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        // Values are read back in the order the writer put them, since a Parcel holds no field
        // names.
        18 -> LanguageInfo(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readSerializable() as Locale?
        ) as T
        else -> throw IllegalArgumentException("Unknown parcel kind $kind")
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        18 -> arrayOfNulls<LanguageInfo>(size) as Array<T?>
        else -> throw IllegalArgumentException("Unknown parcel kind $kind")
    }
}
