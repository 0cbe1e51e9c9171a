/*
 * Builds the editable copy of a question in Realm as an Rx source. On subscription it runs an
 * async Realm transaction. Only when no QuestionEditRealm exists yet, the transaction creates one,
 * linked to new ImageRealm, AudioRealm and KeywordRealm objects filled from the Question. An
 * existing record is left untouched, so a repeated subscription does not overwrite edits in
 * progress. After the commit, the subscriber receives impl.updatedQuestionEditParam and failures
 * go to onError. This class itself never calls onCompleted.
 */
package com.bratetra.alrovio.domain.usecase

import com.bratetra.alrovio.data.entity.response.Question
import com.bratetra.alrovio.data.realm.AudioRealm
import com.bratetra.alrovio.data.realm.ImageRealm
import com.bratetra.alrovio.data.realm.KeywordRealm
import com.bratetra.alrovio.data.realm.QuestionEditRealm
import io.realm.Realm
import io.realm.RealmList
import rx.Observable
import rx.Subscriber

class QuestionEditUseCaseImplCreateQuestionEditParamClosure(private val impl: QuestionEditUseCaseImpl,
                                                            private val question: Question) : Observable.OnSubscribe<QuestionEditRealm> {
    override fun call(subscriber: Subscriber<in QuestionEditRealm>) {
        impl.realm.executeTransactionAsync(Realm.Transaction { bgRealm ->
            if (bgRealm.where(QuestionEditRealm::class.java).findFirst() == null) {
                QuestionEditUseCaseImpl.TAG
                val questionEditRealm = bgRealm.createObject(QuestionEditRealm::class.java)
                // The list starts unmanaged, collects the managed keyword objects created in the
                // loop, and is assigned to the record afterwards.
                val keywordRealmList: RealmList<KeywordRealm> = RealmList()
                val imageRealm = bgRealm.createObject(ImageRealm::class.java)
                val audioRealm = bgRealm.createObject(AudioRealm::class.java)
                questionEditRealm.content = question.content
                questionEditRealm.supplement = question.supplement
                questionEditRealm.languageId = question.languageId
                questionEditRealm.countryId = question.countryId
                // prior is stored as text, so the question's value is converted with toString.
                questionEditRealm.prior = question.prior.toString()
                imageRealm.imageId = question.imageId
                imageRealm.imageUrl = question.imageUrl
                audioRealm.audioId = question.audioId
                audioRealm.audioUrl = question.audioUrl
                // New media starts with deleteFlag 0. The audio and image delete transactions set
                // it to 1 for entries whose URL contains http.
                imageRealm.deleteFlag = 0
                audioRealm.deleteFlag = 0
                questionEditRealm.imageRealm = imageRealm
                questionEditRealm.audioRealm = audioRealm
                for (keyword in question.keywords) {
                    val keywordRealm = bgRealm.createObject(KeywordRealm::class.java)
                    keywordRealm.id = keyword.id
                    keywordRealm.name = keyword.name
                    // destroy 0 means the keyword is not marked for removal. The keyword delete
                    // transaction sets it to 1 for matching keywords whose isAdded is false.
                    keywordRealm.destroy = 0
                    keywordRealmList.add(keywordRealm)
                }
                questionEditRealm.keywordRealmList = keywordRealmList
            } else {
                QuestionEditUseCaseImpl.TAG
            }
        }, Realm.Transaction.OnSuccess {
            // Emits the impl's updatedQuestionEditParam value rather than an object read inside
            // this transaction.
            subscriber.onNext(impl.updatedQuestionEditParam)
        }, Realm.Transaction.OnError {
            subscriber.onError(it)
        })
    }
}
