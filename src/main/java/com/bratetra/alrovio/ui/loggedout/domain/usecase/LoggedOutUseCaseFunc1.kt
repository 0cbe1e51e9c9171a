package com.bratetra.alrovio.ui.loggedout.domain.usecase

import rx.functions.Func1
/**
 * Adapts a Kotlin lambda to the RxJava Func1 interface; call passes its argument straight through.
 */
internal class LoggedOutUseCaseFunc1(private val function: (viewModel: Any?) -> Any?) : Func1<Any?, Any?> {

    override fun call(viewModel: Any?): Any? {
        return function.invoke(viewModel)
    }
}
