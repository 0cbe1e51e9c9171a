package app.data

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.search.SearchRequest

/**
 * The search history DAO's insert adapter: writes one search (its query, id and time) as a row of
 * search_history. An id of 0 is bound as NULL, so the table gives the row a new id.
 */
class DataConverters(private val variant: Int) : EntityInsertAdapter<SearchRequest>() {

    override fun createQuery(): String =
        "INSERT OR ABORT INTO `search_history` (`query`,`id`,`created_at`) VALUES (?,nullif(?, 0),?)"

    override fun bind(statement: SQLiteStatement, entity: SearchRequest) {
        statement.bindText(1, entity.query)
        statement.bindLong(2, entity.limit.toLong())
        statement.bindLong(3, entity.timestamp)
    }
}
