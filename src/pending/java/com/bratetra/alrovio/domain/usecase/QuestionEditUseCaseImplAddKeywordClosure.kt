/*
 * Observable source that appends a new keyword to the single QuestionEditRealm's keyword list in a
 * background Realm transaction, then emits the edit state read from impl.
 */
package com.bratetra.alrovio.domain.usecase

import com.bratetra.alrovio.data.realm.KeywordRealm
import com.bratetra.alrovio.data.realm.QuestionEditRealm

import rx.Observable
import rx.Subscriber

/**
 * キーワード保持領域に新規キーワードを追加する。
 *
 * @param id キーワードのID
 */
internal class QuestionEditUseCaseImplAddKeywordClosure(private val impl: QuestionEditUseCaseImpl,
								   private val id: Long) : Observable.OnSubscribe<QuestionEditRealm> {
	override fun call(subscriber: Subscriber<in QuestionEditRealm>) {
		// If no QuestionEditRealm exists, the cast throws, the transaction rolls back and the
		// error reaches the subscriber.
		impl.realm.executeTransactionAsync({ bgRealm ->
			val questionParam = bgRealm.where(QuestionEditRealm::class.java).findFirst() as QuestionEditRealm

			val keywords = questionParam.keywordRealmList
			val keyword = bgRealm.createObject(KeywordRealm::class.java)
			keyword.id = id
			keyword.name = ""
			keyword.destroy = 0L
			keyword.added = true
			keywords?.add(keyword)
		}, {
			subscriber.onNext(impl.updatedQuestionEditParam)
		}, { error ->
			subscriber.onError(error)
		})
	}
}
