/*
 * Removes one interested language from the stored sign-up record and reports the outcome through
 * an RxJava Emitter: success goes to
 * SignUp1InterestedLanguageRepositoryImplDeleteSpecialInlinedUseLambda1x2 and errors go to
 * emitter.onError.
 */
package com.bratetra.alrovio.data.repository

import com.bratetra.alrovio.data.entity.param.Language
import com.bratetra.alrovio.data.realm.signUp.RealmSignUp
import io.realm.Realm
import kotlin.io.use
import rx.Emitter
import rx.functions.Action1

class SignUp1InterestedLanguageRepositoryImplDeleteClosure(private val language: Language) : Action1<Emitter<RealmSignUp>> {

    override fun call(emitter: Emitter<RealmSignUp>) {
        // use closes this instance after it.a returns, whether it returns normally or throws.
        Realm.n().use {
            it.a(
                    Realm.a_2 {
                        // The target is the ixbeVo entry whose "languageId" matches the given
                        // language's id, and deleteFromRealm removes that object.
                        it.b(RealmSignUp::class.java).c().ixbeVo.c()
                                .a("languageId", language.languageId).c()
                                .deleteFromRealm()
                    },
                    SignUp1InterestedLanguageRepositoryImplDeleteSpecialInlinedUseLambda1x2(it, this, emitter),
                    Realm.a_2.b_2 { e -> emitter.onError(e) }
            )
        }
    }
}
