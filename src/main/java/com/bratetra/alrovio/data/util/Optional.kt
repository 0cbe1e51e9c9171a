package com.bratetra.alrovio.data.util

/**
 * A value that may be absent, for rx streams that cannot carry null: [empty] holds none, [of] the
 * given one (an empty Optional when it is null).
 */
class Optional<T> private constructor(val value: T?) {

    companion object {
        @JvmStatic
        fun <T> empty(): Optional<T> = Optional(null)

        @JvmStatic
        fun <T> of(value: T?): Optional<T> = Optional(value)
    }
}
