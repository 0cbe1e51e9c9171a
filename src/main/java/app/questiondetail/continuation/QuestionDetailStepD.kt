/*
 * Suspending invoke calls the worker's doWork with no arguments and returns its result.
 */
package app.questiondetail.continuation

import com.bratetra.alrovio.data.worker.questiondetail.QuestionDetailWorker

class QuestionDetailStepD(private val worker: QuestionDetailWorker) {
    suspend operator fun invoke() = worker.doWork()
}
