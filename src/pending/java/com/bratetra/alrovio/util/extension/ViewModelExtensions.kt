package com.bratetra.alrovio.util.extension

import androidx.lifecycle.ViewModel as F
import androidx.lifecycle.ViewModelProvider as G

/**
 * T is reified, so callers name the type without passing a class.
 */
inline fun <reified T : F> G.get(): T {
    return get(T::class.java)
}
