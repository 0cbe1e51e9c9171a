/*
 * Holds one MediaPlayer for a single uri, together with its resume position, its progress timer
 * and a LiveData of its state. AudioPlayerManager drives these and observes the state.
 */
package app.audio

import android.media.AudioAttributes
import android.media.MediaPlayer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.Timer

@Suppress("MemberVisibilityCanBePrivate")
class AudioPlayer(val uri: String) {
    var mediaPlayer: MediaPlayer? = null
    val audioAttributes: AudioAttributes by lazy {
        AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
            .build()
    }
    /**
     * -1 means there is no resume point; pause sets it to the current position, and
     * AudioPlayerManager.play seeks there when it is above -1.
     */
    internal var position = -1
    var progressTimer: Timer? = null

    val mutableState = MutableLiveData<Any>(PlayerState.INIT)
    val state: LiveData<Any> = mutableState

    /**
     * The finally block frees the MediaPlayer and clears the resume point even if stop throws,
     * which MediaPlayer does when it is called in an invalid state.
     */
    fun release() {
        try {
            mutableState.postValue(PlayerReleased)
            mediaPlayer?.stop()
            progressTimer?.cancel()
            progressTimer = null
        } finally {
            mediaPlayer?.reset()
            mediaPlayer?.release()
            mediaPlayer = null
            position = -1
        }
    }

    fun pause() {
        mediaPlayer?.apply {
            if (isPlaying) {
                pause()
                position = currentPosition
                mutableState.postValue(PlayerState.PAUSE)
            }
        }
        progressTimer?.cancel()
        progressTimer = null
    }
}
