package com.bratetra.alrovio.data.database

import app.data.DataComponent
import k9.z_2

abstract class AlroVioDatabase : z_2() {
    /**
     * Abstract so the generated subclass supplies the instance.
     */
    abstract fun getSearchHistoryDao(): DataComponent
}
