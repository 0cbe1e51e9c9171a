/*
 * Implements AnswerPager against the ApiService. sendChoice posts on the io scheduler and
 * flat-maps the result into a refetch of the question through ChoiceFlatMapper kind 0. postAnswer
 * queues background work for non-stamp answers: a sticker request when a stamp_id is set,
 * otherwise an AnswerWorker post. It then returns an Observable built from DummyAnswerOnSubscribe
 * with the answer's data, whichever branch ran.
 */
package app.answer2

import api.ApiService
import app.answer.AnswerType
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.util.AbstractAppHelper
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.data.entity.AnswerParamsEntity
import com.bratetra.alrovio.data.entity.ChoicedKeywordEntity
import com.bratetra.alrovio.data.entity.param.AnswerParams
import com.bratetra.alrovio.data.entity.param.ChoiceParams
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.worker.answer.AnswerWorker
import com.bratetra.alrovio.data.worker.stickerpost.StickerPostWorker
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class QuestionRepository(
    val apiClient: ApiService,
) : AnswerPager {

    override fun sendChoice(
        questionId: Long,
        choiceParams: ChoiceParams,
    ): Single<*> =
        apiClient.postChoice(choiceParams, questionId)
            .subscribeOn(Schedulers.io())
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
    ): Observable<*> {
        // With isStamp true, nothing is queued and only the Observable is built. With isStamp
        // false, a non-null stamp_id still selects the sticker path.
        if (!isStamp) {
            if (answer.answer.stamp_id != null) {
                // Sticker answers go through a unique background work request
                val pairs =
                    arrayOf<Pair<String, Any>>(
                        "answer" to AbstractAppHelper.getGson().toJson(answer),
                        "questionId" to questionId,
                    )
                // Each pair is copied into the work input Data under its key: the Gson JSON of the
                // answer and the Long question id.
                val dataBuilder = Data.Builder()
                for (pair in pairs) {
                    dataBuilder.put(pair.first, pair.second)
                }
                val data = dataBuilder.build()
                val workRequest = OneTimeWorkRequest.Builder(StickerPostWorker::class.java)
                workRequest.setInputData(data)
                // With the fixed unique name and REPLACE, a new sticker post replaces any pending
                // one.
                WorkManager.getInstance(AppController.instance)
                    .enqueueUniqueWork(
                        "StickerPostWorker",
                        ExistingWorkPolicy.REPLACE,
                        workRequest.build(),
                    )
            } else {
                // stamp_id is null on this branch, so the entity carries content and quick
                // together with a null stamp.
                val params =
                    AnswerParamsEntity(
                        AnswerParamsEntity.AnswerForPost(
                            answer.answer.content,
                            answer.answer.quick,
                            answer.answer.stamp_id,
                        ),
                    )
                // The user id is read when postAnswer runs, not when the work executes.
                val userId = UserPref.getUser().id
                // A text answer carries no image, audio or video path.
                AnswerWorker.enqueue(
                    AnswerType.POST,
                    userId,
                    questionId,
                    0L,
                    params,
                )
            }
        }
        // The Observable is built on every call; Observable.create runs DummyAnswerOnSubscribe
        // only when something subscribes.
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
