/*
 * Adapts a Kotlin lambda to RxJava's Func1 by forwarding call's argument and result.
 */
package com.bratetra.alrovio.ui.common.dialog

import rx.functions.Func1

private class Func1Adapter(private val function: (Any?) -> Any?) : Func1<Any?, Any?> {
    override fun call(t: Any?): Any? {
        return function(t)
    }
}
