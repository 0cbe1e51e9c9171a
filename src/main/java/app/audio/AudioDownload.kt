package app.audio

import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Downloads url into its cache file (see AudioPlayerManager.cacheFileFor) and returns that file.
 * With no response body nothing is written, yet the file is still returned.
 */
internal fun OkHttpClient.download(url: String, manager: AudioPlayerManager): File {
    val request = Request.Builder().url(url).build()
    val file = AudioPlayerManager.cacheFileFor(manager, url)
    newCall(request).execute().use { response ->
        if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
        response.body?.byteStream()?.use { input ->
            file.parentFile?.mkdirs()
            file.outputStream().use { input.copyTo(it) }
        }
    }
    return file
}
