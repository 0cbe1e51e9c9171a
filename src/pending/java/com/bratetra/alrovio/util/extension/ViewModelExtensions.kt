package com.bratetra.alrovio.util.extension

import b.r.F
import b.r.G

/**
 * T is reified, so callers name the type without passing a class.
 */
inline fun <reified T : F> G.get(): T {
    TODO()
}
