/*
 * Changes one interested language's learning level and id inside the stored sign-up record.
 * Completion goes to SignUp1InterestedLanguageRepositoryImplUpdate1OnSuccess and errors go to
 * emitter.onError; the entry is found by oldLanguageId, and language supplies both new values.
 */
package com.bratetra.alrovio.data.repository

import com.bratetra.alrovio.data.entity.param.Language
import com.bratetra.alrovio.data.realm.signUp.RealmSignUp
import io.realm.Realm
import kotlin.io.use
import rx.Emitter
import rx.functions.Action1

class SignUp1InterestedLanguageRepositoryImplUpdateClosure(private val language: Language, private val oldLanguageId: Long) : Action1<Emitter<RealmSignUp>> {

    override fun call(emitter: Emitter<RealmSignUp>) {
        Realm.n().use {
            it.a(
                    Realm.a_2 {
                        val signUp = it.b(RealmSignUp::class.java).c()
                        // Both lookups use the old id, so the id itself is changed last.
                        signUp.ixbeVo.c()
                                .a("languageId", oldLanguageId).c()
                                .apply {
                                    learningLevel = language.learningLevelId
                                }
                        // Example: with oldLanguageId 3 and a new languageId of 7, the step above
                        // sets learningLevel on entry 3, and this step finds entry 3 again and
                        // sets its id to 7. Setting the id first would leave no entry 3 for the
                        // level lookup to match.
                        signUp.ixbeVo.c()
                                .a("languageId", oldLanguageId).c()
                                .apply {
                                    languageId = language.languageId
                                }
                    },
                    SignUp1InterestedLanguageRepositoryImplUpdate1OnSuccess(it, this, emitter),
                    Realm.a_2.b_2 { e -> emitter.onError(e) }
            )
        }
    }
}
