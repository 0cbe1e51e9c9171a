package com.bratetra.alrovio.util.share

import android.content.Context

/**
 * The share text of a featured answer: the URL of its question.
 */
class CylaVanMessageBuilder(val questionUrl: String) : ShareMessageBuilder {
    override fun build(context: Context): String = questionUrl
}
