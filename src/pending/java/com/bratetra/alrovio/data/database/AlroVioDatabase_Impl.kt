package com.bratetra.alrovio.data.database

import app.data.DataComponent
import database.CaptureState
import database.ClickCallback
import f6.g_2
import k9.l_2
import kotlin.reflect.KClass

class AlroVioDatabase_Impl : AlroVioDatabase() {
    @JvmField
    val _searchHistoryDao: Lazy<Any?> =
        lazy(ClickCallback(this, 6))
    public override fun e(): g_2 {
        return CaptureState(this)
    }

    public override fun d(): l_2 {
        val _shadowTablesMap: LinkedHashMap<String, String> = LinkedHashMap()
        val _viewTables: LinkedHashMap<String, Set<String>> = LinkedHashMap()
        // Registers the single table search_history with no shadow tables or views.
        return l_2(this, _shadowTablesMap, _viewTables, "search_history")
    }

    public override fun k(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
        // DataComponent is listed with no type converters.
        _typeConvertersMap.put(DataComponent::class, emptyList())
        return _typeConvertersMap
    }

    public override fun j(): Set<KClass<*>> {
        val _autoMigrationSpecsSet: LinkedHashSet<KClass<*>> = LinkedHashSet()
        return _autoMigrationSpecsSet
    }

    public override fun c(autoMigrationSpecs: LinkedHashMap<*, *>): List<Any?> {
        return ArrayList()
    }

    public override fun getSearchHistoryDao(): DataComponent {
        // Cast is unchecked; a lazy value of another type throws ClassCastException here.
        return `_searchHistoryDao`.value as DataComponent
    }
}
