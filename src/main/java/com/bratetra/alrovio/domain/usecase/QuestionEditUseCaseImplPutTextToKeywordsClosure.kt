/*
 * Realm transaction that renames the first keyword of the first stored QuestionEditRealm to the
 * String second value of the list's last pair.
 */
package com.bratetra.alrovio.domain.usecase

import com.bratetra.alrovio.data.realm.QuestionEditRealm
import io.realm.Realm
import kotlin.Pair

class QuestionEditUseCaseImplPutTextToKeywordsClosure(private val idKeywordList: List<Pair<*, *>>) : Realm.Transaction {
    override fun execute(bgRealm: Realm) {
        val questionEditRealm = bgRealm.where(QuestionEditRealm::class.java).findFirst()
        val keywordRealmList = questionEditRealm.keywordRealmList
        // If the keyword list is null, nothing is written. If it is empty, first() throws
        // NoSuchElementException.
        val keywordRealm = keywordRealmList?.first()
        keywordRealm?.name = idKeywordList.last().second as String
    }
}
