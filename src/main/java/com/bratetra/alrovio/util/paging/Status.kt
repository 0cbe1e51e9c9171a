package com.bratetra.alrovio.util.paging

/** Where a paged load stands: still running, done with items, done with none, or failed. */
enum class Status {
    RUNNING,
    SUCCESS,
    EMPTY,
    FAILED
}
