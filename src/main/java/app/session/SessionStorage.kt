package app.session

import java.io.File

/**
 * The sessions' data store files: a store writes its file in place, so its folder must be there
 * before the store first opens it.
 */
object SessionStorage {
    @JvmStatic
    fun prepareFile(file: File) {
        file.parentFile?.mkdirs()
    }
}
