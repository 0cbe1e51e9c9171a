/*
 * Plain holder for a query, its result limit and a timestamp.
 */
package app.search

class SearchRequest(
    val query: String,
    val limit: Int,
    val timestamp: Long
)
