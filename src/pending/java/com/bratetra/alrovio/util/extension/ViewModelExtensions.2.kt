package com.bratetra.alrovio.util.extension

import b.r.F
import b.r.G

/**
 * Not yet implemented: any call throws NotImplementedError.
 */
inline fun <reified T : F> G.get(): T {

    TODO()
}
