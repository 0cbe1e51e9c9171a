/*
 * Observable source that writes languageId onto the single QuestionEditRealm in a background
 * transaction, then emits impl's edit state and completes.
 */
package com.bratetra.alrovio.domain.usecase

import com.bratetra.alrovio.data.realm.QuestionEditRealm

import rx.Observable
import rx.Subscriber

internal class QuestionEditUseCaseImplChangeLanguageIdClosure(private val impl: QuestionEditUseCaseImpl,
										private val id: Long) : Observable.OnSubscribe<QuestionEditRealm> {
	override fun call(subscriber: Subscriber<in QuestionEditRealm>) {
		// The success callback runs only after the commit; a missing QuestionEditRealm fails the
		// cast and goes to onError.
		impl.realm.executeTransactionAsync({ bgRealm ->
			val questionParam = bgRealm.where(QuestionEditRealm::class.java).findFirst() as QuestionEditRealm
			questionParam.languageId = id
		}, {
			subscriber.onNext(impl.updatedQuestionEditParam)
			subscriber.onCompleted()
		}, { error ->
			subscriber.onError(error)
		})
	}
}
