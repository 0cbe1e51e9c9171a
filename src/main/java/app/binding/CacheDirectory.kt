package app.binding

import java.io.File

/**
 * Where downloaded voice files are cached; set once at startup from the app's cache directory.
 */
object CacheDirectory {
    lateinit var voice: File
}
