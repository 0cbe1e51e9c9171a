package v4

import android.os.Parcel

object ParcelWriteHelper {
    /**
     * Writes a presence marker followed by the value, as nullable fields are parcelled.
     */
    @JvmStatic
    fun writeFlagAndLong(dest: Parcel, flag: Int, value: Long) {
        dest.writeInt(flag)
        dest.writeLong(value)
    }
}
