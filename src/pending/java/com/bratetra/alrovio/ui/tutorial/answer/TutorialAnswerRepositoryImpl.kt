/*
 * Wraps UserModel values in Observable.just, so each value is read when its method is called, not
 * when it is subscribed.
 */
package com.bratetra.alrovio.ui.tutorial.answer

import com.bratetra.alrovio.data.realm.User
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.ui.LanguageInfo
import rx.Observable

class TutorialAnswerRepositoryImpl : TutorialAnswerRepository {
    /**
     * Throws at call time if there is no current user, before any observable exists.
     */
    override fun getUserObservable(): Observable<User> = Observable.just(UserModel.getCurrentUser()!!)

    override fun getNativeLanguageInfoObservable(): Observable<List<LanguageInfo>> = UserModel.getNativeLanguageInfo().toObservable()

    override fun getIxbeVoInfoObservable(): Observable<List<LanguageInfo>> = UserModel.getIxbeVoInfo().toObservable()

    private fun <T> List<T>.toObservable(): Observable<List<T>> = Observable.just(this)
}
