/*
 * Holds one search query text with its id and timestamp.
 */
package search2

class SearchQuery(
    @JvmField val id: Int,
    @JvmField val query: String,
    @JvmField val timestamp: Long,
)
