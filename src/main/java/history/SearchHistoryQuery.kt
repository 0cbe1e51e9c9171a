/*
 * Runs one read against the search_history table on a given SQLite connection, chosen by the case
 * index. The result is an Int count, a single SearchRequest or null, or a list of SearchRequest.
 */
package history

import androidx.sqlite.SQLiteConnection
import app.search.SearchRequest

/**
 * The search history DAO's read queries, by [caseIndex]: 19 counts the rows, 20 reads the oldest
 * row (null when the table is empty), 21 reads every row, newest first.
 */
class SearchHistoryQuery(private val caseIndex: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = when (caseIndex) {
        // COUNT yields one row. If stepping produced none, the count is 0, and the long is
        // narrowed to Int.
        19 -> connection.prepare("SELECT COUNT(*) FROM search_history").use { statement ->
            if (statement.step()) statement.getLong(0).toInt() else 0
        }
        // Ascending created_at with limit 1 gives the oldest row, and firstOrNull turns an empty
        // table into null.
        20 -> readRows(connection, "SELECT * FROM search_history order by created_at limit 1").firstOrNull()
        21 -> readRows(connection, "SELECT * FROM search_history order by created_at desc")
        else -> throw IllegalArgumentException("no search history query for case $caseIndex")
    }

    /**
     * use closes the statement even when a step or a read throws.
     */
    private fun readRows(connection: SQLiteConnection, sql: String): List<SearchRequest> =
        connection.prepare(sql).use { statement ->
            val query = statement.getColumnNames().indexOf("query")
            // Column positions are resolved by name once, before the loop. A column absent from
            // SELECT * would give -1.
            val id = statement.getColumnNames().indexOf("id")
            val createdAt = statement.getColumnNames().indexOf("created_at")
            val rows = mutableListOf<SearchRequest>()
            while (statement.step()) {
                // id is read as a long and narrowed to Int, while created_at stays a long.
                rows.add(SearchRequest(statement.getText(query), statement.getLong(id).toInt(), statement.getLong(createdAt)))
            }
            rows
        }
}
