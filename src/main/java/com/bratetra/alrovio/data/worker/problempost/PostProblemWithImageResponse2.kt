/*
 * Second step of the image branch: posts the params that the mapper updated, for the problem id
 * given at construction, through UserModel's API client.
 */
package com.bratetra.alrovio.data.worker.problempost

import com.bratetra.alrovio.data.entity.HomeworksResponseEntity
import com.bratetra.alrovio.data.entity.params.ProblemParams
import com.bratetra.alrovio.domain.model.UserModel
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1

internal class PostProblemWithImageResponse2(private val problemId: Long) : Func1<ProblemParams, Observable<out HomeworksResponseEntity>> {
    override fun call(answerParams: ProblemParams): Observable<out HomeworksResponseEntity> {
        // Results are observed on the main thread while the worker waits on them with toBlocking,
        // so the main looper must be free to deliver them.
        return UserModel.getApiClient().postProblem(problemId, answerParams).observeOn(AndroidSchedulers.mainThread())
    }
}
