package com.bratetra.alrovio.util.paging

/**
 * The state of a paged list's network load, for the list's footer and pull-to-refresh: the status
 * and, for a failure, its message.
 */
data class NetworkState(val status: Status, val msg: String? = null) {
    companion object {
        fun loading() = NetworkState(Status.RUNNING)

        /** A finished load: SUCCESS when items came, EMPTY when none did. */
        fun loaded(status: Status) = NetworkState(status)

        fun error(msg: String?) = NetworkState(Status.FAILED, msg)
    }
}
