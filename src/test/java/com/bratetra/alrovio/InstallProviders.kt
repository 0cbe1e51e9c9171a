package com.bratetra.alrovio

import android.app.Application
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric

/**
 * The host's part, as the system does at a process start: Robolectric 4.18 installs no content provider of the
 * manifest, so the one the start needs, androidx.startup's InitializationProvider (ProcessLifecycleOwner and
 * WorkManager, from its meta-data), is created here after the Application.
 */
fun installProviders(app: Application) {
    Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
}
