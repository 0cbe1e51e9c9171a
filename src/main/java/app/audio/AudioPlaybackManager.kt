/*
 * Keeps each AudioPlayer keyed by a caller-chosen index, together with the observer attached to
 * its state. currentIndex marks the last index started, and Int.MIN_VALUE means none. Events for
 * an index are published as (index, value) pairs through liveData. Remote audio is cached under
 * the voice cache directory, in a file named from its URL.
 */
package app.audio

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.io.File
import java.net.URL
import okhttp3.OkHttpClient
import scopes.AppScope
import app.binding.CacheDirectory

class AudioPlaybackManager(
    val okHttpClient: OkHttpClient,
    val coroutineScope: AppScope,
) {
    val players = HashMap<Int, Pair<AudioPlayer, Observer<Any>>>()
    var currentIndex = Int.MIN_VALUE
    val mutableLiveData = MutableLiveData<Pair<Int, Any>>()
    val liveData: LiveData<Pair<Int, Any>> = mutableLiveData

    fun removePlayer(index: Int): Boolean {
        // Returns true when nothing was registered at the index and false after a player was
        // removed.
        val store = players[index] ?: return true
        // The observer is detached before release so the released player sends it nothing more.
        store.first.state.removeObserver(store.second)
        store.first.release()
        players.remove(index)
        return false
    }

    fun getCacheFile(url: String): File {
        // The file name is the URL's file part reduced to alphanumerics, followed by the path's extension.
        var fileName: String? = null
        val extension = URL(url).run {
            file?.let {
                fileName = file.replace("[^(0-9)^(a-z)^(A-Z)]".toRegex(), "")
                File(path).extension
            }
        }
        fileName = if (fileName != null) "$fileName.$extension" else null
        return File(CacheDirectory.voice, fileName ?: "")
    }
}
