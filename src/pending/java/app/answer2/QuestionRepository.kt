package app.answer2

import api.ApiService
import app.answer.AnswerType
import app.helpers.AppHelper
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.data.entity.AnswerParamsEntity
import com.bratetra.alrovio.data.entity.ChoicedKeywordEntity
import com.bratetra.alrovio.data.entity.param.AnswerParams
import com.bratetra.alrovio.data.entity.param.ChoiceParams
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.worker.answer.AnswerWorker
import com.bratetra.alrovio.data.worker.stickerpost.StickerPostWorker
import io.reactivex.rxjava3.core.Observable

class QuestionRepository(
    val apiClient: ApiService,
) : AnswerPager {

    /**
     * After the choice is posted, the question is fetched again. Subscribers receive that mapped
     * fetch, not the choice response.
     */
    override fun sendChoice(
        questionId: Long,
        choiceParams: ChoiceParams,
    ): Observable<Any> =
        apiClient.postChoice(choiceParams, questionId)
            .subscribeOn(xs.e_2.b)
            .flatMap(ChoiceFlatMapper(this, questionId, 0))

    override fun postAnswer(
        answer: AnswerParams,
        questionId: Long,
        type: String,
        quick: Long?,
        choicedKeyword: ChoicedKeywordEntity,
        isStamp: Boolean,
        target: String?,
        from: String?,
        commentContent: String?,
    ): Observable<Any> {
        // When isStamp is true, nothing is queued here; only the observable below is returned.
        if (!isStamp) {
            if (answer.answer.stamp_id != null) {
                // Sticker answers go through a unique background work request
                val pairs =
                    arrayOf<Pair<String, Any>>(
                        "answer" to AppHelper.getGson().g(answer),
                        "questionId" to questionId,
                    )
                // Each pair is passed value first, then key.
                val dataBuilder = ra.g_2(0)
                for (pair in pairs) {
                    dataBuilder.d(pair.second, pair.first)
                }
                val data = dataBuilder.b()
                val workRequest = k.d0_2(StickerPostWorker::class.java)
                workRequest.p.e = data
                sa.s_2.b0(AppController.instance)
                    .s(
                        "StickerPostWorker",
                        workRequest.y(),
                    )
            } else {
                // On this branch stamp_id is always null, because non-null stamps take the sticker
                // branch above.
                val params =
                    AnswerParamsEntity(
                        AnswerParamsEntity.AnswerForPost(
                            answer.answer.content,
                            answer.answer.quick,
                            answer.answer.stamp_id,
                        ),
                    )
                val userId = UserPref.getUser().id
                // A zero delay with isRetry false marks this as a first attempt.
                val delay: Long? = 0L
                AnswerWorker.enqueue(
                    AnswerType.POST,
                    userId,
                    questionId,
                    0L,
                    params,
                    target,
                    from,
                    commentContent,
                    delay = delay,
                    isRetry = false,
                )
            }
        }
        // Every branch returns this. It is built from the inputs alone, so it neither waits for
        // nor reports the outcome of the queued work.
        return Observable.create(
            DummyAnswerOnSubscribe(
                questionId,
                type,
                quick,
                answer,
                choicedKeyword,
            ),
        )
    }
}
