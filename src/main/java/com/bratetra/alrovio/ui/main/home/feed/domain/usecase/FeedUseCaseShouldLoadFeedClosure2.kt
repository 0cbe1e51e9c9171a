/*
 * Rx error predicate that answers true for every throwable, null included.
 */
package com.bratetra.alrovio.ui.main.home.feed.domain.usecase

import rx.functions.Func1
internal object FeedUseCaseShouldLoadFeedClosure2 : Func1<Throwable, Boolean> {
    override fun call(throwable: Throwable?) = true
}
