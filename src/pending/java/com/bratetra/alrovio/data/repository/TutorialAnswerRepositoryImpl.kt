/*
 * Wraps current-user data from UserModel into single-emission RxJava Observables that fulfil the
 * TutorialAnswerRepository contract.
 */
package com.bratetra.alrovio.data.repository

import com.bratetra.alrovio.data.realm.User
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.domain.repository.TutorialAnswerRepository
import com.bratetra.alrovio.ui.LanguageInfo
import rx.Observable

class TutorialAnswerRepositoryImpl : TutorialAnswerRepository {

    override fun getUserObservable(): Observable<User> {
        // The lookup runs eagerly when this method is called, and !! throws NullPointerException
        // if no user is returned.
        val user = UserModel.getCurrentUser()!!
        return Observable.just(user)
    }

    override fun getNativeLanguageInfoObservable(): Observable<List<LanguageInfo>> {
        return UserModel.getNativeLanguageInfo().toObservable()
    }

    override fun getIxbeVoInfoObservable(): Observable<List<LanguageInfo>> {
        return UserModel.getIxbeVoInfo().toObservable()
    }

    /**
     * Emits the whole list as one item and then completes; an empty list still produces one
     * emission.
     */
    private fun <T : Any> List<T>.toObservable(): Observable<List<T>> {
        return Observable.just(this)
    }
}
