package app.di

import com.bratetra.alrovio.AppController

/**
 * Holds the application object that the application-wide providers build from.
 */
class ApplicationModule(
    val application: AppController,
)
