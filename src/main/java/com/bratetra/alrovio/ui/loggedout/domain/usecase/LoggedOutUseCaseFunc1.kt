package com.bratetra.alrovio.ui.loggedout.domain.usecase

import rx.functions.Func1 as e
/**
 * Adapts a Kotlin lambda to the RxJava e interface; call passes its argument straight through.
 */
internal class LoggedOutUseCaseFunc1(private val function: (viewModel: Any?) -> Any?) : e<Any?, Any?> {

    override fun call(viewModel: Any?): Any? {
        return function.invoke(viewModel)
    }
}
