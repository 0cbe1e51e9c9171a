/*
 * Repository contract for a RealmSignUp record of interested languages. Every call except clear
 * returns a b_2 of RealmSignUp, and update takes the replaced language's id alongside the new
 * language.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.entity.param.Language
import com.bratetra.alrovio.data.realm.signUp.RealmSignUp
import com.bratetra.alrovio.domain.repository.Repository
import rx.b_2

interface SignUp1InterestedLanguageRepository : Repository {
    fun get(): b_2<RealmSignUp>

    fun createInitialData(): b_2<RealmSignUp>

    fun create(language: Language): b_2<RealmSignUp>

    fun update(language: Language, oldLanguageId: Long): b_2<RealmSignUp>

    fun delete(language: Language): b_2<RealmSignUp>

    fun clear()
}
