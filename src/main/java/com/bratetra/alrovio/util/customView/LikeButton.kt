package com.bratetra.alrovio.util.customView

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bratetra.alrovio.R
import app.ui.widget.LikeButtonListener

class LikeButton @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
  AppCompatImageView(context, attrs, defStyleAttr) {
  var likeListener: LikeButtonListener? = null
  val likedResId: Int
  val unlikedResId: Int

  var liked = false
    set(value) {
      field = value
      val id = if (value) likedResId else unlikedResId
      // An id of 0 means the attribute was not set, so the current image is kept.
      if (id != 0) {
        setImageResource(id)
      }
    }

  init {
    val array = context.obtainStyledAttributes(attrs, R.styleable.LikeButton)
    // Index 0 holds the liked drawable and index 1 the unliked one. A missing attribute yields 0.
    likedResId = array.getResourceId(0, 0)
    unlikedResId = array.getResourceId(1, 0)
    array.recycle()
    scaleType = ImageView.ScaleType.CENTER_INSIDE
    // liked is still false here, so the unliked image is shown first.
    val resId = if (liked) likedResId else unlikedResId
    if (resId != 0) {
      setImageResource(resId)
    }

    setOnClickListener {
      // This reports the click as a like or an unlike of the current state and does not toggle
      // it. The listener decides whether to change liked.
      likeListener?.let { if (liked) it.onUnliked(this) else it.onLiked(this) }
    }
  }

  fun setOnLikeListener(listener: LikeButtonListener?) {
    likeListener = listener
  }
}
