/*
 * Creates search_history on an in-memory SQLite connection and inserts two SearchRequests with id
 * 0 through DataConverters(0). It reads the rows back in id order to check the query, the time and
 * the ids given out.
 */
package app.data

import androidx.sqlite.driver.AndroidSQLiteDriver
import androidx.sqlite.execSQL
import app.search.SearchRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search history insert adapter: a search becomes a search_history row, id 0 taking a new id. */
@RunWith(RobolectricTestRunner::class)
class DataConvertersTest {
    @Test
    fun insertsTheSearchAsAHistoryRow() {
        val connection = AndroidSQLiteDriver().open(":memory:")
        // Both requests carry id 0, yet ids 1 and 2 are expected, so SQLite must assign each id
        // through the AUTOINCREMENT key.
        connection.execSQL("CREATE TABLE search_history (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, query TEXT NOT NULL, created_at INTEGER NOT NULL)")
        val adapter = DataConverters(0)
        adapter.insert(connection, SearchRequest("hello", 0, 1700L))
        adapter.insert(connection, SearchRequest("bonjour", 0, 1800L))

        val statement = connection.prepare("SELECT id, query, created_at FROM search_history ORDER BY id")
        val rows = mutableListOf<Triple<Long, String, Long>>()
        // step gives true for each row and false after the last. Columns are read by position in
        // the SELECT list.
        while (statement.step()) rows.add(Triple(statement.getLong(0), statement.getText(1), statement.getLong(2)))
        statement.close()
        connection.close()
        assertEquals(listOf(Triple(1L, "hello", 1700L), Triple(2L, "bonjour", 1800L)), rows)
    }
}
