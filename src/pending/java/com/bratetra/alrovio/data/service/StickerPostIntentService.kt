/*
 * Posts a sticker answer for a question in the background and reports the outcome.
 * startPostSticker wraps the answer with Parceler, puts it and the question id into intent extras
 * under the companion keys, and starts the service. onHandleIntent reads them back on the
 * service's worker thread and passes them to postSticker. On success postSticker shows a message
 * and posts a SuccessToPostAnswerEvent with the returned answer; on failure it prints the error
 * and shows a failure message.
 */
package com.bratetra.alrovio.data.service

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.param.AnswerParams
import com.bratetra.alrovio.data.realm.Session
import com.bratetra.alrovio.presentation.eventbus.SuccessToPostAnswerEvent
import com.bratetra.alrovio.util.extension.onNext
import com.bratetra.alrovio.util.extension.showMessage

import org.greenrobot.eventbus.EventBus
import org.parceler.Parcels

import rx.android.schedulers.AndroidSchedulers

class StickerPostIntentService : IntentService("StickerPostIntentService") {

    override fun onHandleIntent(intent: Intent?) {
        if (intent != null) {
            // The answer is read as a plain Parcelable because startPostSticker stored a Parceler
            // wrapper, and Parcels.unwrap below restores the AnswerParams.
            val answer = intent.extras.getParcelable<Parcelable>(StickerPostIntentService.ANSWER)
            val questionId = intent.extras.getLong(StickerPostIntentService.QUESTION_ID)

            postSticker(Parcels.unwrap<AnswerParams>(answer), questionId)
        }
    }

    private fun postSticker(answer: AnswerParams, questionId: Long) {
        // Results are observed on the main thread, so the message and the event post run there.
        Session.getApi().postAnswer(answer, questionId)
                .observeOn(AndroidSchedulers.mainThread()).onNext { response ->
            showMessage(R.string.flash_messages_answers_create)
            EventBus.getDefault().post(SuccessToPostAnswerEvent(questionId, response.answer))
        }.onError {
            it.printStackTrace()
            showMessage(R.string.error_answer_fail_to_post_message)
        }.onCompleted {
        }.subscribe()

    }

    companion object {

        val TAG = StickerPostIntentService::class.simpleName
        /**
         * The keys are private, so only code in this class, such as startPostSticker, can build
         * the extras this service reads.
         */
        private const val QUESTION_ID = "questionId"
        private const val ANSWER = "answer"

        fun startPostSticker(context: Context, answer: AnswerParams, questionId: Long) {
            val intent = Intent(context, StickerPostIntentService::class.java)
            val bundle = Bundle()

            bundle.putLong(StickerPostIntentService.QUESTION_ID, questionId)
            bundle.putParcelable(StickerPostIntentService.ANSWER, Parcels.wrap(answer))

            intent.putExtras(bundle)
            context.startService(intent)
        }
    }
}
