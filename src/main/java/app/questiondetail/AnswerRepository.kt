/*
 * Submits question choices and answers for the question detail screen. A choice is sent straight
 * to the API and chained into ChoiceFlatMapper. An answer is handed to WorkManager workers, and
 * sticker answers go to their own unique job. The caller gets back an Observable built from
 * DummyAnswerOnSubscribe, not the server's response, whether or not anything was enqueued.
 */
package app.questiondetail

import api.ApiService
import app.answer.AnswerType
import app.answer2.ChoiceFlatMapper
import app.answer2.DummyAnswerOnSubscribe
import app.answer2.QuestionRepository
import io.reactivex.rxjava3.core.Observable
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.data.entity.AnswerParamsEntity
import com.bratetra.alrovio.data.entity.ChoicedKeywordEntity
import com.bratetra.alrovio.data.entity.param.AnswerParams
import com.bratetra.alrovio.data.entity.param.ChoiceParams
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.worker.answer.AnswerWorker
import com.bratetra.alrovio.data.worker.stickerpost.StickerPostWorker
import app.util.AbstractAppHelper
import io.reactivex.rxjava3.core.Single
import app.rx.SchedulerSuppliers
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

class AnswerRepository(val apiClient: ApiService) : AnswerPageSource {
    override fun sendChoice(questionId: Long, choiceParams: ChoiceParams): Single<*> {
        // The choice request runs on the IO scheduler, and its result is passed to ChoiceFlatMapper
        // with the question id, which fetches the question again.
        return apiClient.postChoice(choiceParams, questionId)
            .subscribeOn(SchedulerSuppliers.io)
            .flatMap(ChoiceFlatMapper(QuestionRepository(apiClient), questionId, 0))
    }

    override fun postAnswer(
        answer: AnswerParams,
        questionId: Long,
        type: String,
        hasQuickPoint: Long?,
        choicedKeyword: ChoicedKeywordEntity,
        shouldUncheckSecondOpinion: Boolean,
        via: String?,
        keyword: String?,
        keywordOrigin: String?,
    ): Observable<*> {
        // When shouldUncheckSecondOpinion is true, nothing is enqueued at all and only the
        // Observable below is produced.
        if (!shouldUncheckSecondOpinion) {
            // A non-null stamp_id selects the sticker path. Otherwise content and quick go through
            // AnswerWorker, and the stamp_id passed there is always null.
            if (answer.answer.stamp_id != null) {
                enqueueStickerPostWorker(
                    answer,
                    questionId,
                )
            } else {
                // Uses the current user's id and answer id 0 (a new answer).
                AnswerWorker.enqueue(
                    AnswerType.POST,
                    UserPref.user.id,
                    questionId,
                    0L,
                    AnswerParamsEntity(
                        AnswerParamsEntity.AnswerForPost(
                            answer.answer.content,
                            answer.answer.quick,
                            answer.answer.stamp_id,
                        ),
                    ),
                )
            }
        }

        // Built only from the method's inputs, so it doesn't wait for, or report the outcome of,
        // the queued work.
        return Observable.create(
            DummyAnswerOnSubscribe(
                questionId,
                type,
                hasQuickPoint,
                answer,
                choicedKeyword,
            ),
        )
    }

    private fun enqueueStickerPostWorker(
        answer: AnswerParams,
        questionId: Long,
    ) {
        // WorkManager Data accepts only primitives, strings and their arrays, so the answer is
        // serialized to a JSON string with Gson, while questionId is stored as a Long under the
        // key questionId.
        val inputData = Data.Builder().apply {
            for ((key, value) in arrayOf<Pair<String, Any>>(
                "answer" to AbstractAppHelper.getGson().toJson(answer),
                "questionId" to questionId,
            )) {
                put(key, value)
            }
        }.build()
        OneTimeWorkRequest.Builder(StickerPostWorker::class.java)
            .setInputData(inputData)
            .build().apply {
                // Enqueued as unique work named StickerPostWorker with REPLACE, so a sticker post
                // still pending from an earlier call is cancelled and replaced by this one.
                WorkManager.getInstance(AppController.instance)
                    .enqueueUniqueWork(
                        "StickerPostWorker",
                        ExistingWorkPolicy.REPLACE,
                        this,
                    )
            }
    }
}
