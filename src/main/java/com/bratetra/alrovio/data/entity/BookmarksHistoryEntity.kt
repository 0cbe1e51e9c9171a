/*
 * Pairs a list of bookmarks with optional pagination details, which default to null.
 */
package com.bratetra.alrovio.data.entity

data class BookmarksHistoryEntity(
    val bookmarks: List<BookmarkEntity>,
    val pagination: PaginationEntity? = null
)
