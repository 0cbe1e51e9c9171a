/*
 * Rx subscribe body that reads the repository data and appends each entry's languageId, converted
 * with toInt, to the supplied idList. It then emits that list as an array and forwards error and
 * completion to the subscriber.
 */
package com.bratetra.alrovio.domain.usecase.signUpV2

import com.bratetra.alrovio.data.realm.signUp.RealmIxbeVo
import com.bratetra.alrovio.kotlin.onNext
import io.realm.RealmList
import rx.Observable
import rx.Subscriber

class SignUp1SetInterestedLanguageUseCaseImplGetSelectedLanguageIdsClosure(private val impl: SignUp1SetInterestedLanguageUseCaseImpl, private val idList: MutableList<Int>) : Observable.a_2<Array<Int>> {
    override fun call(subscriber: Subscriber<in Array<Int>>) {
        impl.repository.get().c(SignUp1SetInterestedLanguageUseCaseImplGetSelectedLanguageIdsClosure1x1).onNext { realmList: RealmList<RealmIxbeVo> ->
            realmList.map { idList.add(it.languageId.toInt()) }
            // idList is never cleared, so each emission carries every id gathered so far,
            // including ids from earlier emissions or calls.
            subscriber.onNext(idList.toTypedArray())
        }.onError { subscriber.onError(it) }.onCompleted { subscriber.onCompleted() }.subscribe()
    }
}
