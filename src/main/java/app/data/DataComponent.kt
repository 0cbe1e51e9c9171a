package app.data

import androidx.room.RoomDatabase as AppDatabase

class DataComponent(
    __db: AppDatabase
) {
    val database: AppDatabase = __db
    /**
     * The converters are always built with 0 and do not depend on the database passed in.
     */
    val converters: DataConverters = DataConverters(0)
}
