package com.bratetra.alrovio.data.database

import app.data.DataComponent
import androidx.room.RoomDatabase as z_2

abstract class AlroVioDatabase : z_2() {
    /**
     * Abstract so the generated subclass supplies the instance.
     */
    abstract fun searchHistoryDao(): DataComponent
}
