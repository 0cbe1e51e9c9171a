/*
 * Room implementation of AlroVioDatabase that supplies the open delegate, an invalidation tracker
 * for search_history, empty auto-migration sets and the DAO. The DAO is built lazily through
 * ClickCallback(this, 6) on the first searchHistoryDao call, cached by the Lazy, and cast to
 * DataComponent on each access.
 */
package com.bratetra.alrovio.data.database

import app.data.DataComponent
import database.CaptureState
import database.ClickCallback
import androidx.room.RoomOpenDelegate
import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

class AlroVioDatabase_Impl : AlroVioDatabase() {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create only one DAO
     * instance.
     */
    @JvmField
    val _searchHistoryDao: Lazy<Any?> =
        lazy(ClickCallback(this, 6))
    public override fun createOpenDelegate(): RoomOpenDelegate {
        return CaptureState(this)
    }

    public override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: LinkedHashMap<String, String> = LinkedHashMap()
        val _viewTables: LinkedHashMap<String, Set<String>> = LinkedHashMap()
        // search_history is the only observed table; with no shadow or view tables, both maps stay
        // empty.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_history")
    }

    public override fun getRequiredTypeConverterClasses(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
        // Declares that DataComponent requires no type converter classes.
        _typeConvertersMap.put(DataComponent::class, emptyList())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: LinkedHashSet<KClass<out AutoMigrationSpec>> = LinkedHashSet()
        return _autoMigrationSpecsSet
    }

    /**
     * Returns an empty list because no auto-migration specs are registered.
     */
    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return ArrayList()
    }

    /** Lets the open delegate start the invalidation tracker once the database is open. */
    internal fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    public override fun clearAllTables() {
        // Clears every row of search_history, the only table this database tracks.
        super.performClear(false, "search_history")
    }

    public override fun searchHistoryDao(): DataComponent {
        return `_searchHistoryDao`.value as DataComponent
    }
}
