/*
 * Builds the text for sharing a question: the label plus a fixed hashtag and the URL, with labels
 * over 100 characters cut to 100 and followed by "...". If either value is null or empty, the
 * result is an empty string.
 */
package share

import android.content.Context
import question.UrlPair

object ShareHandler {

    fun buildShareText(context: Context, pair: UrlPair): String {
        val questionTitle: String? = pair.label
        val questionShareUrl: String? = pair.url

        val shareText: String
        if (questionShareUrl.isNullOrEmpty() || questionTitle.isNullOrEmpty()) {
            shareText = ""
        } else {
            val titleTruncated: String? =
                if (questionTitle.length > 100) questionTitle.take(100) + "..." else questionTitle

            shareText = "$titleTruncated #AlroVio $questionShareUrl"
        }

        return shareText
    }
}
