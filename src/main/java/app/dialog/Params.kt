package app.dialog

import android.os.Bundle
import android.os.Parcel
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * This is Serializable so it can be passed as a single Bundle argument; key tells apart the events
 * raised by different dialogs. A Bundle is not Serializable, so data is written as the bytes of a
 * Parcel that holds it.
 */
data class Params(
    val key: String,
    val title: String? = null,
    val message: String,
    val positiveButtonText: String,
    val negativeButtonText: String? = null,
    @Transient var data: Bundle? = null
) : Serializable {

    private fun writeObject(output: ObjectOutputStream) {
        output.defaultWriteObject()
        val parcel = Parcel.obtain()
        parcel.writeBundle(data)
        output.writeObject(parcel.marshall())
        parcel.recycle()
    }

    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        val bytes = input.readObject() as ByteArray
        val parcel = Parcel.obtain()
        parcel.unmarshall(bytes, 0, bytes.size)
        parcel.setDataPosition(0)
        data = parcel.readBundle(Params::class.java.classLoader)
        parcel.recycle()
    }
}
