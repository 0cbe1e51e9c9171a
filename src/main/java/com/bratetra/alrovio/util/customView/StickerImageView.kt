package com.bratetra.alrovio.util.customView

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

/**
 * An answer's sticker or attached image, which the image loader draws into: shown whole, at its
 * own aspect ratio.
 */
class StickerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        adjustViewBounds = true
        scaleType = ImageView.ScaleType.FIT_CENTER
    }
}
