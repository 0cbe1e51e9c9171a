/*
 * Suspending invoke calls the worker's subscribeQuestion with 0L and returns its result unchanged.
 */
package app.questiondetail.continuation

import com.bratetra.alrovio.data.worker.questiondetail.QuestionDetailWorker

class QuestionDetailStepF(private val worker: QuestionDetailWorker) {
    suspend operator fun invoke() = worker.subscribeQuestion(0L)
}
