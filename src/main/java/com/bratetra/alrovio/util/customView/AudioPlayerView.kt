package com.bratetra.alrovio.util.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.bratetra.alrovio.R
import app.binding.AudioPlayerBinding
import androidx.databinding.DataBindingUtil
import app.ui.widget.BooleanCallback
import app.ui.widget.KeywordChoicedFilter

/** Play stop audio component. */
class AudioPlayerView : ConstraintLayout {

    var initialized: Boolean = false
    val binding:AudioPlayerBinding

    var onClickListener:BooleanCallback = KeywordChoicedFilter
    /**
     * Int.MIN_VALUE marks a view that has not been bound to a position yet.
     */
    private var currentPosition = Int.MIN_VALUE
    var mealkits:LiveData<Int> = MutableLiveData()

    companion object {
        private val DEFAULT_VALUE = 0
    }

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, DEFAULT_VALUE)

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val customView = LayoutInflater.from(context)
        this.binding = DataBindingUtil.inflate(customView, R.layout.view_audio_player, this, true)
    }

    // Marks the button as playing while the observed position is the position of this view
    val lifecycleObserver = Observer<Int> { playingPosition ->
        binding.icon.isSelected = playingPosition == currentPosition
    }

    /** Binds the view to [position], observes [event] and forwards clicks to [onPlayerClickListener]. */
    fun bind(position: Int, event: LiveData<Int>, onPlayerClickListener: BooleanCallback) {
        // Set before observing, because observeForever delivers an existing value right away and
        // the observer compares against this field.
        currentPosition = position
        mealkits.removeObserver(lifecycleObserver)
        mealkits = event
        onClickListener = onPlayerClickListener

        // observeForever keeps the observer registered until it is removed, with no lifecycle
        // involved.
        event.observeForever(lifecycleObserver)

        binding.apply {
            icon.setOnClickListener {
                // Reports whether this player is playing at click time (the button is selected
                // while the observed position is this view's).
                onClickListener.onToggled(icon.isSelected)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (currentPosition != Int.MIN_VALUE) {
            mealkits.observeForever(lifecycleObserver)
        }
    }

    override fun onDetachedFromWindow() {
        mealkits.removeObserver(lifecycleObserver)
        super.onDetachedFromWindow()
    }

}
