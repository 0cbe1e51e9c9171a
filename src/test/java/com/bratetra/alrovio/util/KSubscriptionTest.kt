package com.bratetra.alrovio.util

import com.bratetra.alrovio.util.extension.onNext
import org.junit.Assert.assertEquals
import org.junit.Test
import rx.Observable

/** The step-by-step subscription hands values, errors and completion to the blocks set on it. */
class KSubscriptionTest {
    @Test
    fun valuesThenCompletionOrErrorReachTheirBlocks() {
        val seen = mutableListOf<String>()
        Observable.just(1, 2).onNext { seen += "next $it" }.onCompleted { seen += "done" }.subscribe()
        Observable.error<Int>(IllegalStateException("x")).onNext { seen += "never" }.onError { seen += "error ${it.message}" }.subscribe()
        assertEquals(listOf("next 1", "next 2", "done", "error x"), seen)
    }
}
