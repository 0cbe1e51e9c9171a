/*
 * Starts or resumes playback at an index. It first pauses every player that is playing. A player
 * at the same index and URI with a saved pause position is resumed. Otherwise the audio is
 * resolved to a file, downloading remote URLs into the cache if needed, and a new player is
 * prepared and registered. Any failure is reported and posted for that index.
 */
package app.audio

import java.io.File
import java.util.Timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.ErrorReporter

internal suspend fun AudioPlaybackManager.playAudio(
    index: Int,
    uriStr: String,
) {
    try {
        players.values.map { it.first }.filter {
            val mediaPlayer = it.mediaPlayer
            if (mediaPlayer == null) false
            else mediaPlayer.isPlaying
        }.forEach {
            it.pause()
        }

        var player = players[index]?.first
        // A different URI at the same index discards the old player rather than reusing it.
        if (player != null && uriStr != player.uri) {
            removePlayer(index)
            player = null
        }
        if (player != null && player.pausedPosition > -1) {
            player.mediaPlayer?.apply {
                seekTo(player.pausedPosition)
                start()
                player.state.i(PostStateProgress.cancelled)
            }
            player.progressTimer = Timer().apply {
                // Progress is driven by a timer firing every 20 ms, starting immediately.
                scheduleAtFixedRate(PlaybackProgressTask(player), 0, 20)
            }
            currentIndex = index
            return
        }

        var file: File
        if (uriStr.startsWith("http://") || uriStr.startsWith("https://")) {
            file = getCacheFile(uriStr)
            if (!file.exists()) {
                // Only done when the cache file is absent; the download's returned file is then
                // used in its place.
                val targetFile = withContext(Dispatchers.IO) {
                    download(uriStr)
                }
                file = targetFile
            }
        } else {
            // Anything other than http or https is treated as a local file path.
            file = File(uriStr)
        }

        val audioPlayer = AudioPlayer(uriStr)
        val audioStateObserver = QuestionPostObserver(this@playAudio, index)
        audioPlayer.publicState.f(audioStateObserver)
        withContext(Dispatchers.IO) {
            // Preparation runs off the main thread, and the player is registered only once it
            // succeeds, so a failed prepare leaves no entry.
            audioPlayer.prepare(file)
        }
        players[index] = audioPlayer to audioStateObserver
        currentIndex = index

    } catch (t: Throwable){
        ErrorReporter.e(t)
        // The failure is paired with the index as a PlayerError, so observers can tell which item
        // failed.
        mutableLiveData.i(index to PlayerError(t))
    }
}
