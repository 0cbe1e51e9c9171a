package app.signup

import app.country.ContentKind
import app.questiondetail.AnswerActionCoroutine
import app.questiondetail.ListCallbacks
import app.questiondetail.QuestionRequestHolder
import app.questiondetail2.QuestionDetailAnswerItem
import com.bratetra.alrovio.data.entity.ChoicedKeywordEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import questiondetail.QuestionDetailState
import io.reactivex.rxjava3.functions.Function

/**
 * One class fills many roles; the constructor sets kind and delegate, and each role casts delegate
 * to its own type, so calling a member built for another kind throws ClassCastException. The roles
 * that only library code reaches stand in AnswerMapFunctionLibraryParts.kt.
 */
class AnswerMapFunction : Function<Any, Any>, IxbeVoConverter, ListCallbacks {
    val kind: Int

    var delegate: Any? = null

    constructor(delegate: Any?, id: Int) {
        kind = id
        this.delegate = delegate
    }

    override fun onItems(items: ArrayList<Any?>) {
        (delegate as QuestionDetailAnswerItem).items.apply {
            clear()
            addAll(items)
        }
    }

    override fun onLoad() {
        val item = delegate as QuestionDetailAnswerItem
        val answer = item.answer
        answer.content.detectedLanguageId?.let {
            item.fragment.showTranslation(answer.id, it, ContentKind.ANSWER)
        }
    }

    override fun onClear() {
        val item = delegate as QuestionDetailAnswerItem
        val fragment = item.fragment
        val answerId = item.answer.id
        val viewModel = fragment.viewModel
        viewModel.launch(block = AnswerActionCoroutine(viewModel, answerId, null, 0) as suspend CoroutineScope.() -> Unit)
    }

    override fun onRefresh() {
        val item = delegate as QuestionDetailAnswerItem
        val fragment = item.fragment
        val answerId = item.answer.id
        val viewModel = fragment.viewModel
        viewModel.launch(block = AnswerActionCoroutine(viewModel, answerId, null, 1) as suspend CoroutineScope.() -> Unit)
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
