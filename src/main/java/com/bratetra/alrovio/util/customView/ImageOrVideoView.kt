/*
 * Inflates its layout as its own children at construction time. It exposes the binding publicly so
 * callers can reach the child views, and it holds an optional listener for callers to set.
 */
package com.bratetra.alrovio.util.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.ui.widget.ImageOrVideoListener
import com.bratetra.alrovio.R
import app.binding.ShimmerMediaBinding

class ImageOrVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

  /**
   * The layout is inflated with attachToRoot set to true, so its views are already children when
   * the constructor ends.
   */
  val binding: ShimmerMediaBinding = DataBindingUtil.inflate<ShimmerMediaBinding>(LayoutInflater.from(context), R.layout.view_image_or_video, this, true)

  var listener: ImageOrVideoListener? = null
}
