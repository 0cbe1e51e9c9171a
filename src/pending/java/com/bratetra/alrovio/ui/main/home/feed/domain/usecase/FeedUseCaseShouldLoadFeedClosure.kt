/*
 * Rx predicate holding a filter model captured at construction and answering whether a response
 * yields a different filter.
 */
package com.bratetra.alrovio.ui.main.home.feed.domain.usecase

import com.bratetra.alrovio.data.entity.response.QuestionFilterResponse
import com.bratetra.alrovio.models.QuestionFilterModel

import rx.functions.Func1
internal class FeedUseCaseShouldLoadFeedClosure(
    private val filter: QuestionFilterModel
) : Func1<QuestionFilterResponse, Boolean> {
    override fun call(response: QuestionFilterResponse?): Boolean {
        // Relies on the models' equals; a null response goes to create unchanged.
        return QuestionFilterModel.create(response) != filter
    }
}
