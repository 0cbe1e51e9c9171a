/*
 * Holds a url and label whose equality rules depend on kind. The no-argument constructor gives
 * kind 0 with value-based equals, hashCode and toString, while the question constructor gives kind
 * 1, fills both fields from the question and keeps the inherited identity behavior.
 */
package question

import android.content.Context
import app.audio.MentionFormatter
import com.bratetra.alrovio.data.entity.QuestionEntity

class UrlPair {
    val kind: Int
    var url: String? = null
    var label: String? = null

    constructor() {
        kind = 0
    }

    constructor(context: Context, question: QuestionEntity) {
        kind = 1
        this.url = question.url
        // The label is built by MentionFormatter from the context and question.
        this.label = MentionFormatter.buildQuestionTitle(context, question)
    }

    override fun equals(`object`: Any?): Boolean {
        when (kind) {
            // Equal to another pair with the same url and label.
            0 -> return (`object` is UrlPair
                && `object`.url == url
                && `object`.label == label)
            else -> return super.equals(`object`)
        }
    }

    override fun hashCode(): Int {
        when (kind) {
            // XORs the two field hashes with null counted as 0, agreeing with kind 0 equals; url
            // and label both null give 0.
            0 -> return (if (url == null) 0 else url.hashCode()) xor if (label == null) 0 else label.hashCode()
            else -> return super.hashCode()
        }
    }

    override fun toString(): String {
        when (kind) {
            // Prints as Pair{url label}, with null fields shown as "null".
            0 -> return "Pair{" + url + " " + label + "}"
            else -> return super.toString()
        }
    }
}
