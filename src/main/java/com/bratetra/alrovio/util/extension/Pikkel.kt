package com.bratetra.alrovio.util.extension

import android.os.Bundle
import androidx.core.os.bundleOf
import org.parceler.Parcels
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A screen whose fields declared `by state(initial)` are written to the saved instance state and
 * read back from it, so they survive the screen being recreated.
 */
interface Pikkel {
    /** A field kept in the saved state; wrap keeps a @Parcel class through Parceler. */
    fun <T> state(initial: T, wrap: Boolean = false): ReadWriteProperty<Pikkel, T>

    fun saveInstanceState(outState: Bundle?)

    fun restoreInstanceState(savedInstanceState: Bundle?)
}

/**
 * Keeps the state fields of one screen in the order they were declared; each is saved under its
 * position, so a recreated screen, declaring them in the same order, reads its own values back.
 */
class PikkelDelegate : Pikkel {
    private val fields = ArrayList<Field<*>>()

    private inner class Field<T>(val index: Int, var value: T, val wrap: Boolean) : ReadWriteProperty<Pikkel, T> {
        override fun getValue(thisRef: Pikkel, property: KProperty<*>): T = value

        override fun setValue(thisRef: Pikkel, property: KProperty<*>, value: T) {
            this.value = value
        }

        fun save(bundle: Bundle) {
            val v = value
            bundle.putAll(bundleOf(key(index) to if (wrap && v != null) Parcels.wrap(v) else v))
        }

        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        fun restore(bundle: Bundle) {
            if (!bundle.containsKey(key(index))) return
            val v = bundle.get(key(index))
            value = (if (wrap && v != null) Parcels.unwrap<Any>(v as android.os.Parcelable) else v) as T
        }
    }

    override fun <T> state(initial: T, wrap: Boolean): ReadWriteProperty<Pikkel, T> {
        val field = Field(fields.size, initial, wrap)
        fields.add(field)
        return field
    }

    override fun saveInstanceState(outState: Bundle?) {
        if (outState == null) return
        for (field in fields) field.save(outState)
    }

    override fun restoreInstanceState(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) return
        for (field in fields) field.restore(savedInstanceState)
    }

    private fun key(index: Int) = "pikkel_state_$index"
}
