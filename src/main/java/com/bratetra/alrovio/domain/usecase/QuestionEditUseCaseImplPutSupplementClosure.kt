/*
 * Realm transaction that overwrites the supplement field of the first stored QuestionEditRealm
 * with the given text; a record must already exist.
 */
package com.bratetra.alrovio.domain.usecase

import com.bratetra.alrovio.data.realm.QuestionEditRealm
import io.realm.Realm

class QuestionEditUseCaseImplPutSupplementClosure(private val supplement: String) : Realm.Transaction {
    override fun execute(bgRealm: Realm) {
        val realm = bgRealm.where(QuestionEditRealm::class.java).findFirst()
        realm.supplement = supplement
    }
}
