/*
 * Removes one keyword, matched by id, from the stored question edit inside a synchronous Realm
 * transaction that runs on subscription. A matching keyword with isAdded true is deleted from
 * Realm outright. A matching keyword with isAdded false stays stored and gets destroy set to 1. An
 * id with no match changes nothing and still completes.
 */
package com.bratetra.alrovio.domain.usecase

import com.bratetra.alrovio.data.realm.QuestionEditRealm
import io.realm.Realm
import rx.Observable
import rx.Subscriber

/**
 * Runs synchronously; on success the subscriber is completed without an item, failures reach onError.
 */
class QuestionEditUseCaseImplDeleteKeywordClosure(private val impl: QuestionEditUseCaseImpl,
                                                  private val id: Long) : Observable.OnSubscribe<QuestionEditRealm> {
    override fun call(subscriber: Subscriber<in QuestionEditRealm>) {
        try {
            impl.realm.executeTransaction(Realm.Transaction { bgRealm ->
                val questionEditRealm = bgRealm.where(QuestionEditRealm::class.java).findFirst()
                val keywordRealmList = questionEditRealm.keywordRealmList
                if (keywordRealmList != null) {
                    // Only the first keyword carrying the id decides the branch. A keyword with a
                    // null id never matches.
                    for (keywordRealm in keywordRealmList) {
                        if (keywordRealm.id != null && keywordRealm.id!! == id && keywordRealm.isAdded) {
                            // delete all
                            keywordRealmList.where()?.equalTo("id", id)?.equalTo("isAdded", true)?.findAll()?.deleteAllFromRealm()
                            // Leaves the loop immediately after the deletion, so iteration does
                            // not continue over the list that was just changed.
                            break
                        } else if (keywordRealm.id != null && keywordRealm.id!! == id && !keywordRealm.isAdded) {
                            // mark for delete
                            val questionEditRealm = bgRealm.where(QuestionEditRealm::class.java).findFirst()
                            val keywordRealmList = questionEditRealm.keywordRealmList
                            // Only the first non-added match is flagged. For example, two keywords
                            // with id 5 and isAdded false leave the second with destroy 0.
                            val keywordRealm = keywordRealmList?.where()?.equalTo("id", id)?.equalTo("isAdded", false)?.findFirst()
                            keywordRealm?.destroy = 1
                            break
                        }
                    }
                }
            })
            // Reached only after the transaction commits. executeTransaction cancels the
            // transaction and rethrows on failure, and the catch below routes that to onError.
            subscriber.onCompleted()
        } catch (e: Exception) {
            subscriber.onError(e)
        }
    }
}
