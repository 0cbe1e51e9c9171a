/*
 * Singleton error handler that forwards each Throwable it receives to the shared CrashLogger
 * instance.
 */
package com.bratetra.alrovio.domain.interactor.questionDetail

import com.bratetra.alrovio.util.CrashLogger

internal object QuestionDetailInteractorImplPostAnswerClosure5 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        CrashLogger.getInstance().send(it)
    }
}
