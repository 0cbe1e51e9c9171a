package com.bratetra.alrovio

import org.robolectric.internal.ClassTracker
import org.robolectric.internal.ShadowProvider

/**
 * The host's part, not the app's: Robolectric creates a new AppController for every test in one JVM but keeps
 * library statics, and AppController.onCreate's Picasso.setSingletonInstance throws once the singleton is set.
 * Robolectric calls every ShadowProvider (META-INF/services) to reset static state after each test; this one
 * clears Picasso's singleton, as a new process would start without it, and shuts the test's Picasso down (its
 * dispatcher, decoding and cleanup threads end, as with the process), so that no load of the test answers on the main
 * looper in a later one. It provides no shadows.
 */
class PicassoReset : ShadowProvider {
    override fun reset(tracker: ClassTracker) {
        if (!tracker.isClassLoaded(PICASSO)) return
        val picasso = Class.forName(PICASSO, false, Thread.currentThread().contextClassLoader)
        val singleton = picasso.getDeclaredField("singleton").apply { isAccessible = true }
        val old = singleton.get(null) ?: return
        singleton.set(null, null)
        picasso.getMethod("shutdown").invoke(old)
    }

    override fun getProvidedPackageNames(): Array<String> = emptyArray()

    override fun getShadows(): Collection<Map.Entry<String, String>> = emptyList()

    private companion object {
        const val PICASSO = "com.squareup.picasso.Picasso"
    }
}
