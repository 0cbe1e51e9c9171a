/*
 * Error handler that prints each throwable's stack trace, then reports it through the shared
 * CrashLogger instance.
 */
package com.bratetra.alrovio.ui.questiondetail

import com.bratetra.alrovio.util.CrashLogger

import kotlin.jvm.a.b_2

object QuestionDetailInteractorImplPostAnswerClosure5 : b_2<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
        CrashLogger.getInstance().send(throwable)
    }
}
