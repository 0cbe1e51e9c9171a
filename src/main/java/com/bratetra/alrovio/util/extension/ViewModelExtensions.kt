/*
 * Fetches a ViewModel from a provider by type argument instead of class object.
 */
package com.bratetra.alrovio.util.extension

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Reified T lets this inline body pass T::class.java at each call site.
 */
inline fun <reified T : ViewModel> ViewModelProvider.get(): T {
    return get(T::class.java)
}
