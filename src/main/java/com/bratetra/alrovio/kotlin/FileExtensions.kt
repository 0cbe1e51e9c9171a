/*
 * Copies the whole stream into this file, overwriting it, and then closes both the stream and the
 * file.
 */
package com.bratetra.alrovio.kotlin

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

fun File.copyInputStreamToFile(inputStream: InputStream) {
    inputStream.use { input ->
        FileOutputStream(this).use { fileOut ->
            input.copyTo(fileOut)
        }
    }
}
