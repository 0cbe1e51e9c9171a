package app.data

import androidx.lifecycle.LiveData
import androidx.room.util.performBlocking
import app.search.SearchRequest
import history.SearchHistoryQuery
import androidx.room.RoomDatabase

class DataComponent(
    __db: RoomDatabase
) {
    val db: RoomDatabase = __db
    /**
     * The converters are always built with 0 and do not depend on the database passed in.
     */
    val converters: DataConverters = DataConverters(0)

    /** Every stored search, newest first; Room re-runs the query whenever search_history changes. */
    @Suppress("UNCHECKED_CAST")
    fun getSearchHistory(): LiveData<List<SearchRequest>> =
        db.invalidationTracker.createLiveData(arrayOf("search_history"), false, SearchHistoryQuery(21)) as LiveData<List<SearchRequest>>

    /**
     * Stores [query] as the newest search: rows of the same text are removed first, and with more
     * than 10 rows stored the oldest one is removed, before the new row is inserted with a new id
     * and the current time.
     */
    fun saveHistory(query: String) {
        performBlocking(db, false, true) { connection ->
            @Suppress("UNCHECKED_CAST")
            val stored = SearchHistoryQuery(21)(connection) as List<SearchRequest>
            stored.filter { it.query == query }.forEach { delete(connection, it.limit) }
            if (SearchHistoryQuery(19)(connection) as Int > 10) {
                val oldest = SearchHistoryQuery(20)(connection) as SearchRequest
                delete(connection, oldest.limit)
            }
            converters.insert(connection, SearchRequest(query, 0, System.currentTimeMillis()))
        }
    }

    /** Removes every stored search (SwitchingFunction 17's statement). */
    fun deleteAllSearchHistory() {
        performBlocking(db, false, true) { connection ->
            connection.prepare("DELETE FROM search_history").use { statement -> statement.step() }
        }
    }

    private fun delete(connection: androidx.sqlite.SQLiteConnection, id: Int) {
        connection.prepare("DELETE FROM `search_history` WHERE `id` = ?").use { statement ->
            statement.bindLong(1, id.toLong())
            statement.step()
        }
    }
}
