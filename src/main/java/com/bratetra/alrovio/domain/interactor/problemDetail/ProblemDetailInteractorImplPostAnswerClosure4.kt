/*
 * A singleton error callback that sends each Throwable it receives to the CrashLogger instance.
 */
package com.bratetra.alrovio.domain.interactor.problemDetail

import com.bratetra.alrovio.util.CrashLogger

object ProblemDetailInteractorImplPostAnswerClosure4 : (Throwable) -> Unit {

    override operator fun invoke(it: Throwable) {
        CrashLogger.getInstance().send(it)
    }
}
