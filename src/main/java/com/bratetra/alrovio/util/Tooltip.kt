/*
 * Builds a tooltip by inflating its text layout into itself through data binding and exposing the
 * binding so callers can fill it.
 */
package com.bratetra.alrovio.util

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.StyleRes
import com.bratetra.alrovio.R
import databinding.TextToolTipBinding
import androidx.databinding.DataBindingUtil

class Tooltip: RelativeLayout{
    val binding: TextToolTipBinding

    companion object {
        private val DEFAULT_STYLE = 0
    }

    /**
     * Passes 0, so no default style is applied.
     */
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, DEFAULT_STYLE)


    constructor(context: Context, attrs: AttributeSet?, @StyleRes defStyle: Int): super(context, attrs, defStyle) {
        // Attaching to this view makes the inflated layout its child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.text_tool_tip, this, true)
    }
}
