package com.bratetra.alrovio

import org.robolectric.internal.ClassTracker
import org.robolectric.internal.ShadowProvider
import java.io.File

/**
 * The host's part, not the app's: the app's Kotpref models (UserPref, PostCachePref, …) are process-wide objects that
 * bind their preferences file on first use. Robolectric keeps them from test to test in one JVM, so a test read and
 * wrote the preferences of the first test that used them (a draft that one test's composer stored as it closed opened
 * in the next test's composer). After each test this provider (META-INF/services, like [PicassoReset]) unbinds every
 * loaded model, as a new process starts with none bound: on its next use a model binds the preferences of the test's
 * own Application. It provides no shadows.
 */
class KotprefReset : ShadowProvider {
    override fun reset(tracker: ClassTracker) {
        if (!tracker.isClassLoaded(MODEL)) return
        val loader = Thread.currentThread().contextClassLoader
        val model = Class.forName(MODEL, false, loader)
        val delegate = model.getDeclaredField("kotprefPreference\$delegate").apply { isAccessible = true }
        // The model's own initializer: its preferences provider asked for its file through its context.
        val initializer = Class.forName("$MODEL\$kotprefPreference\$2", false, loader).getDeclaredConstructor(model)
            .apply { isAccessible = true }
        for (name in models(loader)) if (tracker.isClassLoaded(name)) {
            val type = Class.forName(name, false, loader)
            val instance = type.takeIf { model.isAssignableFrom(it) }?.getDeclaredField("INSTANCE")?.get(null) ?: continue
            @Suppress("UNCHECKED_CAST")
            delegate.set(instance, lazy(initializer.newInstance(instance) as () -> Any))
        }
    }

    override fun getProvidedPackageNames(): Array<String> = emptyArray()

    override fun getShadows(): Collection<Map.Entry<String, String>> = emptyList()

    private companion object {
        const val MODEL = "com.chibatching.kotpref.KotprefModel"

        private var found: List<String>? = null

        /** The app's objects that may be models: its compiled classes that name the model and hold an INSTANCE. */
        fun models(loader: ClassLoader): List<String> = found ?: run {
            val root = File(loader.getResource("com/bratetra/alrovio/AppController.class")!!.toURI()).parentFile.parentFile.parentFile.parentFile
            val name = MODEL.replace('.', '/').toByteArray()
            root.walk().filter { it.name.endsWith(".class") }.filter { file ->
                val bytes = file.readBytes()
                bytes.contains(name) && bytes.contains("INSTANCE".toByteArray())
            }.map { it.relativeTo(root).path.removeSuffix(".class").replace(File.separatorChar, '.') }.toList()
        }.also { found = it }

        private fun ByteArray.contains(part: ByteArray): Boolean =
            (0..size - part.size).any { at -> part.indices.all { this[at + it] == part[it] } }
    }
}
