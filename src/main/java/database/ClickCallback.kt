package database

import androidx.room.RoomDatabase
import app.data.DataComponent

/**
 * A deferred builder for the database's lazy members, by [caseIndex]: 6 builds the search
 * history DAO over the database [target].
 */
class ClickCallback(private val target: Any, private val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        6 -> DataComponent(target as RoomDatabase)
        else -> throw IllegalArgumentException("no lazy member for case $caseIndex")
    }
}
