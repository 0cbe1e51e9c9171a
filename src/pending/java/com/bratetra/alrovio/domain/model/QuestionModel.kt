/*
 * Singleton helpers that fetch a question and post a choice through the active Session's
 * apiClient, each returning an RxJava Observable.
 */
package com.bratetra.alrovio.domain.model

import android.content.Context

import com.bratetra.alrovio.data.entity.param.ChoiceParams
import com.bratetra.alrovio.data.entity.response.ChoiceResponse
import com.bratetra.alrovio.data.entity.response.Question
import com.bratetra.alrovio.data.realm.Session

import rx.Observable
import rx.schedulers.Schedulers

object QuestionModel {
    /**
     * Calls getQuestion on the API client, then passes the stream through c with a lambda reading
     * the response's question, and through b with Schedulers.io().
     */
    fun getQuestionById(context: Context, questionId: Long): Observable<Question> {
        val session = Session.getActiveSession()
        return session.apiClient.getQuestion(questionId).c { it.question }.b(Schedulers.io())
    }

    /**
     * Posts the selection params for questionId; as in getQuestionById, the result goes through b
     * with Schedulers.io().
     */
    fun choice(context: Context, params: ChoiceParams, questionId: Long): Observable<ChoiceResponse> {
        val session = Session.getActiveSession()
        return session.apiClient.postSelection(params, questionId).b(Schedulers.io())
    }
}
