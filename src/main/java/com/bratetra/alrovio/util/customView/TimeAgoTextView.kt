/*
 * A text view that shows how long ago a creation time was, using the timeAgo string extension.
 */
package com.bratetra.alrovio.util.customView

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import util.timeAgo

class TimeAgoTextView : AppCompatTextView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Set once per call; the text is not refreshed as time passes.
     */
    public fun setTimeAgo(createdTime: String ) {
        this.text = createdTime.timeAgo()
    }
}
