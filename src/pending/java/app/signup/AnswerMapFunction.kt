package app.signup

import app.questiondetail.QuestionRequestHolder
import com.bratetra.alrovio.data.entity.ChoicedKeywordEntity
import questiondetail.QuestionDetailState
import io.reactivex.rxjava3.functions.Function

/**
 * One class fills many roles; the constructor sets kind and delegate, and each role casts delegate
 * to its own type, so calling a member built for another kind throws ClassCastException. The roles
 * that only library code reaches, and the translation listener (kind 16, passed only by the question
 * detail answer row of app/questiondetail2, which stays out), stand in AnswerMapFunctionLibraryParts.kt.
 */
class AnswerMapFunction : Function<Any, Any>, IxbeVoConverter {
    val kind: Int

    var delegate: Any? = null

    constructor(delegate: Any?, id: Int) {
        kind = id
        this.delegate = delegate
    }

    override fun apply(value: Any): Any {
        return when (kind) {
            8 -> {
                val holder = value as QuestionRequestHolder
                holder.request.setChoicedKeyword(delegate as ChoicedKeywordEntity?)
                holder
            }

            else -> {
                // Kind 9; the other kinds' apply (library internals, and kinds that no own file passes)
                // stands in AnswerMapFunctionLibraryParts.kt.
                val holder = value as QuestionRequestHolder
                val videoUrl = (delegate as QuestionDetailState).videoUrl
                if (videoUrl != null) {
                    holder.request.setVideoUrl(videoUrl)
                    // The thumbnail is the video URL plus ".jpg", so "clip" gives "clip.jpg"; with
                    // no URL the request is left unchanged.
                    holder.request.setVideoThumb("$videoUrl.jpg")
                }
                holder
            }
        }
    }


}
