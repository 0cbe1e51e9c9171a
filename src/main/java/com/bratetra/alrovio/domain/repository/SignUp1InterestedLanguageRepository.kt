/*
 * Declares the data operations for a sign-up record's interested languages; every call except
 * clear returns an RxJava 1 Observable of RealmSignUp.
 */
package com.bratetra.alrovio.domain.repository

import com.bratetra.alrovio.data.entity.param.Language
import com.bratetra.alrovio.data.realm.signUp.RealmSignUp
import rx.Observable

interface SignUp1InterestedLanguageRepository : Repository {
    fun get(): Observable<RealmSignUp>
    fun createInitialData(): Observable<RealmSignUp>
    fun create(language: Language): Observable<RealmSignUp>
    fun delete(language: Language): Observable<RealmSignUp>
    fun update(language: Language, oldLanguageId: Long): Observable<RealmSignUp>
    fun clear()
}
