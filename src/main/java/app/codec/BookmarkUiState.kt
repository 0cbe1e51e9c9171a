package app.codec

import com.bratetra.alrovio.data.entity.BookmarkEntity

/**
 * What the bookmark list shows: the loaded bookmarks, the next page to fetch, the search query,
 * the search suggestions and whether the last page was reached. BookmarkPresenter sets the first
 * values.
 */
class BookmarkUiState {
    var bookmarks: List<BookmarkEntity> = emptyList()
    var page: Int = 1
    var query: String = ""
    var suggestions: List<String> = emptyList()
    var endReached: Boolean = false
}
