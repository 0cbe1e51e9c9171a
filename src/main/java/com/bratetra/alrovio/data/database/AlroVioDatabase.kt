/*
 * Room database declaration exposing a single DAO typed as DataComponent.
 */
package com.bratetra.alrovio.data.database

import app.data.DataComponent
import androidx.room.RoomDatabase

abstract class AlroVioDatabase : RoomDatabase() {
    abstract fun searchHistoryDao(): DataComponent
}
