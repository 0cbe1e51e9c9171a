package com.bratetra.alrovio.util.paging

/** Where a paged load stands: still running, done with items, done with none, or failed. */
enum class Status {
    RUNNING,
    SUCCESS,
    EMPTY,
    FAILED;

    /** True once a load has finished with or without items; false while running or after a failure. */
    fun loaded(): Boolean = this == SUCCESS || this == EMPTY
}
