/*
 * Saves twelve queries into an in-memory Room database, saves q5 again, and reads the history
 * through SearchHistoryQuery. This checks the order, that a query appears only once, and the row
 * cap.
 */
package app.data

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.bratetra.alrovio.data.database.AlroVioDatabase
import history.SearchHistoryQuery
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search history keeps each query once, newest first, and at most 11 rows. */
@RunWith(RobolectricTestRunner::class)
class SearchHistoryDaoTest {
    @Test
    fun savedQueriesReadBackNewestFirstWithoutRepeatsAndCapped() {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AlroVioDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.searchHistoryDao()
        for (i in 1..12) {
            dao.saveHistory("q$i")
            // A 2 ms pause between saves, so each save is made at a different time.
            Thread.sleep(2)
        }
        dao.saveHistory("q5")

        // SearchHistoryQuery is run directly through Room's performBlocking on the test thread,
        // allowed by allowMainThreadQueries.
        val rows = androidx.room.util.performBlocking(db, true, false, SearchHistoryQuery(21)) as List<*>
        val queries = rows.map { (it as app.search.SearchRequest).query }
        db.close()
        // q5 moves to the front instead of appearing twice. That leaves 12 distinct queries, so
        // the oldest, q1, falls outside the 11 kept.
        assertEquals(listOf("q5", "q12", "q11", "q10", "q9", "q8", "q7", "q6", "q4", "q3", "q2"), queries)
    }
}
