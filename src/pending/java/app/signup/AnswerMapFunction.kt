package app.signup

import app.country.ContentKind
import app.data.DataRepository
import app.injected.QuestionDetailServiceWrapper
import app.mvp.BasePresenter
import app.mvp.BaseView
import app.util.AbstractAppHelper
import app.questiondetail.AnswerActionCoroutine
import app.questiondetail.ListCallbacks
import app.questiondetail.QuestionDetailService
import app.questiondetail.QuestionRequestHolder
import app.questiondetail2.QuestionDetailAnswerItem
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ChoicedKeywordEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import questiondetail.QuestionDetailState
import com.bratetra.alrovio.data.preference.SignUpIxbeVoEntity
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import javax.inject.Provider

/**
 * One class fills many roles; the constructor sets kind and delegate, and each role casts delegate
 * to its own type, so calling a member built for another kind throws ClassCastException. The roles
 * that only library code reaches stand in AnswerMapFunctionLibraryParts.kt.
 */
class AnswerMapFunction : Function<Any, Any>, IxbeVoConverter, ListCallbacks, Provider<Any?>, Consumer<Any> {
    val kind: Int

    var delegate: Any? = null

    constructor(delegate: Any?, id: Int) {
        kind = id
        this.delegate = delegate
    }

    constructor(repository: DataRepository) {
        kind = 1
        delegate = repository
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
            0 -> {
                IxbeVoConverter.toLanguageEntities(value as List<SignUpIxbeVoEntity>)
            }

            8 -> {
                val holder = value as QuestionRequestHolder
                holder.request.setChoicedKeyword(delegate as ChoicedKeywordEntity?)
                holder
            }

            else -> {
                // Kind 9; the other kinds' apply stands in AnswerMapFunctionLibraryParts.kt.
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

    override fun get(): Any? {
        val service = (delegate as Provider<*>).get() as QuestionDetailService
        return QuestionDetailServiceWrapper(service)
    }

    override fun accept(o: Any) {
        val error = o as Throwable
        error.printStackTrace()
        val presenter = delegate as BasePresenter<*>
        (presenter.view as BaseView).hideLoading()
        val context = (presenter.view as BaseView).context
        if (context != null) {
            AbstractAppHelper.showToast(R.string.error_common_message, context)
        }
    }
}
