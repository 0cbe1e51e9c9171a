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
import databinding.ViewAudioThumbnailBinding
import executors.ViewUtils
import inflation.BindingInflater
import app.ui.widget.NoOpPlaybackControl
import app.ui.widget.PlaybackControl

/**
 * Shows the playing image or the default and delete images according to playback state. Each image
 * forwards its click as play, stop or delete.
 */
class AudioThumbnailView : FrameLayout {

    val binding: ViewAudioThumbnailBinding
    var onClickListener: PlaybackControl = NoOpPlaybackControl()
    var lifecycleSource: LiveData<Boolean> = MutableLiveData()
    // Shows the playing image while audio plays, otherwise the default images
    private val lifecycleObserver = Observer<Boolean> { isPlaying ->
        if (isPlaying) {
            ViewUtils.show(binding.playingImage)
            ViewUtils.hide(binding.deleteImage)
            ViewUtils.hide(binding.defaultImage)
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
        this.binding = BindingInflater.inflate(customView, R.layout.view_audio_thumbnail, this, true)
    }

    // Observes [event] and forwards the image clicks to [onPlayerClickListener]
    fun bind(event: LiveData<Boolean>, onPlayerClickListener: PlaybackControl) {
        // Only the latest source is remembered, so call unbind before binding another one.
        // Otherwise the earlier source keeps this observer.
        this.lifecycleSource = event
        onClickListener = onPlayerClickListener
        event.observeForever(lifecycleObserver)

        binding.defaultImage.setOnClickListener { onClickListener.onPlayClick() }
        binding.playingImage.setOnClickListener { onClickListener.onStopClick() }
        binding.deleteImage.setOnClickListener { onClickListener.onDeleteClick() }
    }

    fun unbind() {
        // observeForever keeps the observer until this removal.
        lifecycleSource.removeObserver(lifecycleObserver)
        binding.defaultImage.setOnClickListener(null)
        binding.playingImage.setOnClickListener(null)
        binding.deleteImage.setOnClickListener(null)
    }

    fun updateImageVisibility() {
        ViewUtils.hide(binding.playingImage)
        ViewUtils.show(binding.deleteImage)
        ViewUtils.show(binding.defaultImage)
    }
}
