/*
 * Produces counter storage for a CounterFileHolder. Case 0 returns the holder's main file, and any
 * case other than 0 or 1 returns its backup file. Case 1 turns the main file into a native
 * SharedCounter. Each file is passed through CounterFileHolder.prepareFile before it is returned.
 */
package app.coroutines

import android.os.ParcelFileDescriptor
import java.io.File
import java.io.IOException

/**
 * Creates one of [holder]'s files, or maps a shared counter onto one, depending on [caseIndex].
 */
class CounterFileProducer(
    val holder: CounterFileHolder,
    val caseIndex: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                // The directory path and file name are joined by plain concatenation, so no
                // separator is inserted between them.
                val counterFile = File(holder.directory.absolutePath + holder.fileName)
                CounterFileHolder.prepareFile(holder, counterFile)
                return counterFile
            }

            // @throws IOException
            1 -> {
                System.loadLibrary("datastore_shared_counter")
                // Reuses case 0, so the mapped file is the same prepared main file.
                val counterFile = CounterFileProducer(holder, 0).invoke() as File
                val descriptor =
                    ParcelFileDescriptor.open(
                        counterFile,
                        ParcelFileDescriptor.MODE_READ_WRITE or ParcelFileDescriptor.MODE_CREATE
                    )
                return try {
                    val fd = descriptor.fd
                    val nativeSharedCounter = SharedCounter.nativeSharedCounter
                    // A nonzero native result means failure. The counter is mapped only after
                    // truncation succeeds.
                    if (nativeSharedCounter.nativeTruncateFile(fd) != 0) {
                        throw IOException("Failed to truncate counter file")
                    }
                    val ptr = nativeSharedCounter.nativeCreateSharedCounter(fd)
                    if (ptr < 0) {
                        throw IOException("Failed to mmap counter file")
                    }
                    SharedCounter(ptr)
                } finally {
                    // The descriptor is closed on success and on failure alike. The returned
                    // SharedCounter keeps only the native pointer.
                    descriptor.close()
                }
            }

            else -> {
                val counterFile = File(holder.directory.absolutePath + holder.backupFileName)
                CounterFileHolder.prepareFile(holder, counterFile)
                return counterFile
            }
        }
    }
}
