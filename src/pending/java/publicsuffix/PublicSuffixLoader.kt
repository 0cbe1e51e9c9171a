/*
 * Loads a suffix list and an exception list, stored as two length-prefixed byte blocks in an app
 * asset, into lateinit fields; a latch counts down after every attempt.
 */
package publicsuffix

import buffer.ByteSequence

import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

import platform.ContextPlatform
import platform.RuntimePlatform
import streams.ByteStreams

abstract class PublicSuffixLoader {
    lateinit var publicSuffixListBytes: ByteSequence
    lateinit var exceptionListBytes: ByteSequence
    @JvmField
    val initialized = AtomicBoolean(false)
    @JvmField
    val readCompleteLatch = CountDownLatch(1)

    @Throws(IOException::class)
    fun loadLists() {
        try {
            // Any other subclass makes this cast throw ClassCastException.
            val assetFile = this as PublicSuffixAssetFile
            val contextPlatform = RuntimePlatform.current as ContextPlatform?
            val platformContext = contextPlatform?.applicationContext
            // A null platform or null context is reported as IOException.
            val assetManager = platformContext?.assets ?: throw IOException("Platform applicationContext not initialized")
            val (publicSuffixListBytes, exceptionListBytes) =
                ByteStreams.buffered(ByteStreams.fromInputStream(assetManager.open(assetFile.path))).use { bufferedSource ->
                    val publicSuffixListBytes = bufferedSource.readBytes(bufferedSource.readInt().toLong())
                    val exceptionListBytes = bufferedSource.readBytes(bufferedSource.readInt().toLong())
                    publicSuffixListBytes to exceptionListBytes
                }
            // Both fields are set together under the instance lock.
            synchronized(this) {
                this.publicSuffixListBytes = publicSuffixListBytes
                this.exceptionListBytes = exceptionListBytes
            }
        } finally {
            // Runs even when a step throws, so waiters on the latch are not left blocked.
            readCompleteLatch.countDown()
        }
    }
}
