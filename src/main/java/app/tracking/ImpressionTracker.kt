package app.tracking

import app.analytics.QuestionPostAnswerLogs
import app.util5.AppUtils
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.remoteconfig.QuestionDetailKonfig

/**
 * Records the question detail's recommendation impression. The constructor that decodes a media
 * frame header (an R8 merge with Media3's extractor internals) stands in
 * ImpressionTrackerLibraryParts.kt.
 */
class ImpressionTracker(@JvmField var enabled: Boolean) {

    constructor() : this(false)

    /**
     * Marks the tracker enabled and posts an "imp" event keyed by question id. The target is the
     * language when languageId is set and the country otherwise, so countryId must be non-null
     * whenever languageId is null.
     */
    fun logImpression(question: QuestionEntity) {
        enabled = true
        val postParam = QuestionPostAnswerLogs.QuestionPostAnswerParams(
            question.id.toString(),
            if (QuestionDetailKonfig.recommendToastColorIsBlack) "black" else "orange",
            if (question.languageId != null) "language" else "country",
            if (question.languageId != null) question.languageId!!.toString() else question.countryId!!.toString(),
            "imp"
        )
        AppUtils.postEvent(QuestionPostAnswerLogs(postParam))
    }

    fun setEnabled(value: Boolean) {
        if (enabled == value) {
            return
        }
        enabled = value
    }
}
