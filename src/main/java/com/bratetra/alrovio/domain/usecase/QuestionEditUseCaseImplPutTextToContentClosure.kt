/*
 * Realm transaction that sets the content field of the first stored QuestionEditRealm to the
 * second value of the list's first pair. That value must be a String, and an empty list throws.
 */
package com.bratetra.alrovio.domain.usecase

import com.bratetra.alrovio.data.realm.QuestionEditRealm
import io.realm.Realm
import kotlin.Pair

class QuestionEditUseCaseImplPutTextToContentClosure(private val idKeywordList: List<Pair<*, *>>) : Realm.Transaction {
    override fun execute(bgRealm: Realm) {
        val realm = bgRealm.where(QuestionEditRealm::class.java).findFirst()
        realm.content = idKeywordList[0].second as String
    }
}
