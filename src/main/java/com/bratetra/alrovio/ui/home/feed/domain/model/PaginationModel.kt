/*
 * Tracks a one-based page number that callers advance or reset to 1.
 */
package com.bratetra.alrovio.ui.home.feed.domain.model

class PaginationModel {
    var currentPage: Long = 1

    fun incrementPagination() {
        currentPage += 1
    }

    fun reset() {
        currentPage = 1
    }
}
