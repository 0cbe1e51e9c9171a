package app.feedback

import com.bratetra.alrovio.data.worker.feedback.FeedbackWorker

// Resumes FeedbackWorker.doWork() after a suspension
class FeedbackWorkerContinuation(private val worker: FeedbackWorker) {
    /**
     * Returns whatever doWork() returns; the only state held is the worker.
     */
    suspend fun run() = worker.doWork()
}
