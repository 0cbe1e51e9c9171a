package com.bratetra.alrovio.util.share

import android.content.Context

/**
 * The text that a share puts in the post, made when the user picks where to share.
 */
interface ShareMessageBuilder {
    fun build(context: Context): String
}
