/*
 * Fills a temporary voice cache with files whose modification times are staggered, points
 * CacheDirectory.voice at it, and runs PrefQueryLambda(1). At MAX_CACHE_SIZE_COUNT files only the
 * oldest is deleted and the call gives Unit. One file fewer is left untouched, and a missing
 * directory gives null.
 */
package app.coroutines

import app.binding.CacheDirectory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File

class PrefQueryLambdaTest {
    @get:Rule
    val folder = TemporaryFolder()

    private fun cacheWith(count: Int): File {
        // TemporaryFolder.newFolder throws if the folder already exists, so each test may call
        // cacheWith only once.
        val dir = folder.newFolder("voice")
        // File i was modified at i seconds, so file 0 is the oldest.
        (0 until count).forEach { File(dir, "v$it.m4a").apply { writeText("x") }.setLastModified(1_000_000L + it * 1000L) }
        // CacheDirectory.voice is shared state, and each test sets it to its own folder.
        CacheDirectory.voice = dir
        return dir
    }

    @Test
    fun aFullVoiceCacheDropsOnlyItsOldestFile() {
        val dir = cacheWith(PrefQueryLambda.MAX_CACHE_SIZE_COUNT)

        // With the cache exactly full, the call returns Unit and leaves one file fewer.
        assertEquals(Unit, runBlocking { PrefQueryLambda(1).invoke(null) })
        assertEquals(PrefQueryLambda.MAX_CACHE_SIZE_COUNT - 1, dir.listFiles()!!.size)
        assertEquals(false, File(dir, "v0.m4a").exists())
    }

    @Test
    fun aCacheBelowTheLimitIsKeptAndAMissingOneGivesNull() {
        val dir = cacheWith(PrefQueryLambda.MAX_CACHE_SIZE_COUNT - 1)
        runBlocking { PrefQueryLambda(1).invoke(null) }
        assertEquals(PrefQueryLambda.MAX_CACHE_SIZE_COUNT - 1, dir.listFiles()!!.size)

        // This path is inside the cache folder but was never created.
        CacheDirectory.voice = File(dir, "missing")
        assertNull(runBlocking { PrefQueryLambda(1).invoke(null) })
    }
}
