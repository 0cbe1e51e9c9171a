/*
 * Shows playback images for a recording and routes taps on them to a PlaybackControl. bind starts
 * observing a Boolean playing state, which swaps the visible images through lifecycleObserver, and
 * sets the tap handlers. unbind removes both. The observation is not tied to any lifecycle, so
 * each bind needs a matching unbind.
 */
package com.bratetra.alrovio.util.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.bratetra.alrovio.R
import app.binding.PlayerImagesBinding
import executors.ViewUtils
import androidx.databinding.DataBindingUtil
import app.ui.widget.NoOpPlaybackControl
import app.ui.widget.PlaybackControl

class AudioThumbnailView : FrameLayout {

    val binding: PlayerImagesBinding
    /**
     * The listener is read at tap time, so a later bind redirects handlers that are already set.
     */
    var onClickListener: PlaybackControl = NoOpPlaybackControl()
    /**
     * unbind detaches from this source, and bind replaces it, so unbind only reaches the most
     * recently bound source.
     */
    var lifecycleSource: LiveData<Boolean> = MutableLiveData()
    // Shows the playing image while audio plays, otherwise the default images
    private val lifecycleObserver = Observer<Boolean> { isPlaying ->
        if (isPlaying) {
            ViewUtils.show(binding.thirdImage)
            ViewUtils.hide(binding.secondImage)
            ViewUtils.hide(binding.firstImage)
        } else {
            updateImageVisibility()
        }
    }

    companion object {
        private val DEFAULT_VALUE = 0
    }

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, DEFAULT_VALUE)

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val customView = LayoutInflater.from(context)
        this.binding = DataBindingUtil.inflate(customView, R.layout.view_audio_thumbnail, this, true)
    }

    // Observes [event] and forwards the image clicks to [onPlayerClickListener]
    fun bind(event: LiveData<Boolean>, onPlayerClickListener: PlaybackControl) {
        this.lifecycleSource = event
        onClickListener = onPlayerClickListener
        // observeForever keeps the observer registered whatever the lifecycle. If the source
        // already holds a value, the observer is called at once.
        event.observeForever(lifecycleObserver)

        // PlaybackControl's stop plays the recording, onPause pauses it and play asks to delete it.
        binding.firstImage.setOnClickListener { onClickListener.stop() }
        binding.thirdImage.setOnClickListener { onClickListener.onPause() }
        binding.secondImage.setOnClickListener { onClickListener.play() }
    }

    /**
     * Call this before binding another source or reusing the view. Afterwards the images keep
     * their last visibility.
     */
    fun unbind() {
        lifecycleSource.removeObserver(lifecycleObserver)
        binding.firstImage.setOnClickListener(null)
        binding.thirdImage.setOnClickListener(null)
        binding.secondImage.setOnClickListener(null)
    }

    /**
     * Sets the idle layout: the first and second images are shown and the playing image is hidden.
     */
    fun updateImageVisibility() {
        ViewUtils.hide(binding.thirdImage)
        ViewUtils.show(binding.secondImage)
        ViewUtils.show(binding.firstImage)
    }
}
