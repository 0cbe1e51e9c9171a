/*
 * Plays one video from either a URL string or a Uri, using a VideoPlayerController held in
 * playerHolder. onStart shows the progress view, loads and plays the media, and builds a
 * MediaSession around the controller's player. onStop saves the position, item index and
 * playWhenReady into the controller's playbackState, then stops, clears and releases the session.
 * onDestroy releases the player itself. Leaving the app enters picture-in-picture, where the
 * on-screen controls are hidden.
 */
package com.bratetra.alrovio.ui.videoplay

import android.app.PictureInPictureParams
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.util.Rational
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.MediaItem
import androidx.media3.session.MediaSession
import androidx.lifecycle.MutableLiveData
import app.player.PlayerState
import databinding.ActivityVideoplayBinding
import app.factory.DependencyFactory
import app.player.ProgressVisibilityListener
import app.player.VideoPlayProvider
import app.player.VideoPlayerController
import executors.ViewUtils

class VideoPlayActivity : AppCompatActivity() {
    /**
     * The MediaSession exists from onStart until onStop or onDestroy and is null otherwise.
     */
    private var player : MediaSession? = null
    private val bindingValue by lazy(VideoPlayProvider(this, 0))
    private val url by lazy(VideoPlayProvider(this, 1))
    private val uri by lazy(VideoPlayProvider(this, 2))
    private val helper by lazy(DependencyFactory(25))
    private val playerHolder by lazy(VideoPlayProvider(this, 3))

    /** Read by VideoPlayProvider when it builds the player controller. */
    val playerState = MutableLiveData(PlayerState())

    /**
     * The first call triggers the lazy binding; each call casts the lazily built value.
     */
    fun getBinding(): ActivityVideoplayBinding = bindingValue as ActivityVideoplayBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initializes the binding before anything else uses the layout.
        getBinding()
        // Hardware volume keys adjust the media stream while this screen is shown.
        setVolumeControlStream(AudioManager.STREAM_MUSIC)
    }

    override fun onDestroy() {
        super.onDestroy()
        (playerHolder as VideoPlayerController).player.release()
        // This is usually null already after onStop, in which case the safe call does nothing.
        player?.release()
        player = null
    }

    /**
     * The controls come back when the activity leaves picture-in-picture.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) { getBinding().exoplayerviewActivityVideo.setUseController(!isInPictureInPictureMode) }

    override fun onStart() {
        super.onStart()
        ViewUtils.visible(getBinding().progress)
        // A non-null url takes precedence, and the Uri is used only when url is null. If both are
        // null, nothing is loaded, but the session is still built.
        if (url != null) {
            val videoUrl = url as String?
            if (videoUrl != null) {
                val controller = playerHolder as VideoPlayerController
                controller.onReadyCallback = ProgressVisibilityListener(this, 0)
                val exoPlayer = controller.player
                exoPlayer.setMediaItem(MediaItem.fromUri(videoUrl))
                exoPlayer.prepare()
                controller.play()
            }
        } else {
            val videoUri = uri as Uri?
            if (videoUri != null) {
                val controller = playerHolder as VideoPlayerController
                controller.onReadyCallback = ProgressVisibilityListener(this, 1)
                val exoPlayer = controller.player
                exoPlayer.setMediaItem(MediaItem.fromUri(videoUri))
                exoPlayer.prepare()
                controller.play()
            }
        }
        // A new session is built on every start and released on every stop.
        player = MediaSession.Builder(this, (playerHolder as VideoPlayerController).player).build()
    }

    override fun onStop() {
        super.onStop()
        val controller = playerHolder as VideoPlayerController
        val exoPlayer = controller.player
        // The state is saved before stop and clearMediaItems, which reset the position and item
        // index.
        val state = controller.playbackState
        state.playbackPosition = exoPlayer.currentPosition
        state.currentItem = exoPlayer.currentMediaItemIndex
        state.playWhenReady = exoPlayer.playWhenReady
        exoPlayer.stop()
        exoPlayer.clearMediaItems()
        player?.release()
        player = null
    }

    override fun onUserLeaveHint() {
        val builder = PictureInPictureParams.Builder()
        // The picture-in-picture window always uses a 4:3 ratio, whatever the video's shape.
        builder.setAspectRatio(Rational(4, 3))
        enterPictureInPictureMode(builder.build())
    }
}
