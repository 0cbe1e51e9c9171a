/*
 * Wraps a no-argument block as an RxJava error callback that runs the block and ignores the
 * throwable.
 */
package com.bratetra.alrovio.ui.main.activitytab.activitylist

import rx.functions.Action1

class ActivityListPresenterReadClosure2<T>(private val block: () -> Unit) : Action1<Throwable> {
    override fun call(t: Throwable) {
        block()
    }

}
