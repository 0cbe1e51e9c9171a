package com.bratetra.alrovio.util.share

import android.content.Context
import com.bratetra.alrovio.data.entity.QuestionEntity

/**
 * The share text of a question: its text, then its URL.
 */
class QuestionDetailMessageBuilder(val activity: Context, val question: QuestionEntity) : ShareMessageBuilder {
    override fun build(context: Context): String =
        listOfNotNull(question.content, question.url).joinToString("\n")
}
