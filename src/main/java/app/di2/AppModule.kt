/*
 * Holds the application instance that this package's providers read.
 */
package app.di2

import com.bratetra.alrovio.AppController

class AppModule(
    val application: AppController,
)
