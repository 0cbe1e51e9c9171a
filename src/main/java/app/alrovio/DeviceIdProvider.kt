/*
 * Builds an Android Bundle from key–value pairs by choosing a typed put method from each value's
 * runtime type, and converts density-independent pixels to pixels with the display density. Both
 * helpers live in the companion object, hold no state and are exposed to Java as static methods.
 * Values of unsupported types make bundleOf throw IllegalArgumentException.
 */
package app.alrovio

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable
import java.util.Arrays

public abstract class DeviceIdProvider {

    public companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        public fun bundleOf(vararg pairs: Pair<String?, Any?>): Bundle {
            // The capacity is sized to the pair count, and a repeated key overwrites the earlier
            // entry, so the last pair wins.
            val bundle = Bundle(pairs.size)
            for (pair in pairs) {
                val key = pair.component1()
                val value = pair.component2()
                // Branch order decides the put method: a String is a CharSequence, so it is stored
                // with putCharSequence rather than putSerializable, and a value that is both
                // Parcelable and Serializable is stored as Parcelable.
                when (value) {
                    // A null value still creates the key, stored as a null String.
                    null -> bundle.putString(key, null)
                    is Boolean -> bundle.putBoolean(key, value)
                    is Byte -> bundle.putByte(key, value)
                    is Char -> bundle.putChar(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Float -> bundle.putFloat(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Short -> bundle.putShort(key, value)
                    is Bundle -> bundle.putBundle(key, value)
                    is CharSequence -> bundle.putCharSequence(key, value)
                    is Parcelable -> bundle.putParcelable(key, value)
                    is BooleanArray -> bundle.putBooleanArray(key, value)
                    is ByteArray -> bundle.putByteArray(key, value)
                    is CharArray -> bundle.putCharArray(key, value)
                    is DoubleArray -> bundle.putDoubleArray(key, value)
                    is FloatArray -> bundle.putFloatArray(key, value)
                    is IntArray -> bundle.putIntArray(key, value)
                    is LongArray -> bundle.putLongArray(key, value)
                    is ShortArray -> bundle.putShortArray(key, value)
                    is Array<*> -> {
                        // The decision uses the array's runtime component type, not its elements,
                        // so an Array<Any> holding Parcelables has component type Object and ends
                        // up in the exception branch.
                        val componentType = value.javaClass.componentType!!
                        if (Parcelable::class.java.isAssignableFrom(componentType)) {
                            bundle.putParcelableArray(key, value as Array<Parcelable>)
                        } else if (String::class.java.isAssignableFrom(componentType)) {
                            bundle.putStringArray(key, value as Array<String>)
                        } else if (CharSequence::class.java.isAssignableFrom(componentType)) {
                            bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                        } else {
                            if (!Serializable::class.java.isAssignableFrom(componentType)) {
                                val canonicalName = componentType.canonicalName
                                throw IllegalArgumentException("Illegal value array type " + canonicalName + " for key \"" + key + "\"")
                            }
                            // The array is stored whole as one Serializable value, since an object
                            // array whose component type is Serializable is itself serializable.
                            bundle.putSerializable(key, value as Serializable)
                        }
                    }
                    is Serializable -> bundle.putSerializable(key, value)
                    is IBinder -> bundle.putBinder(key, value)
                    is Size -> bundle.putSize(key, value)
                    else -> {
                        // SizeF is checked only after every other case, and any remaining type
                        // throws with its canonical class name.
                        if (value !is SizeF) {
                            val canonicalName = value.javaClass.canonicalName
                            throw IllegalArgumentException("Illegal value type " + canonicalName + " for key \"" + key + "\"")
                        }
                        bundle.putSizeF(key, value)
                    }
                }
            }
            return bundle
        }

        @JvmStatic
        public fun dpToPx(dp: Int, context: Context): Int {
            // The result is truncated toward zero, not rounded: 10 dp at density 2.75 gives 27.5,
            // stored as 27.
            return (dp * context.resources.displayMetrics.density).toInt()
        }
    }
}
