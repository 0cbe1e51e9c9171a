/*
 * Realm transaction that empties the question edit working area by deleting every
 * QuestionEditRealm, KeywordRealm, ImageRealm and AudioRealm object.
 */
package com.bratetra.alrovio.domain.usecase

import com.bratetra.alrovio.data.realm.AudioRealm
import com.bratetra.alrovio.data.realm.ImageRealm
import com.bratetra.alrovio.data.realm.KeywordRealm
import com.bratetra.alrovio.data.realm.QuestionEditRealm

import io.realm.Realm

internal class QuestionEditUseCaseImplClearAllClosure(private val close: Boolean) : Realm.Transaction {
	override fun execute(bgRealm: Realm) {
		// All four deletions run in one transaction, so they commit together or not at all.
		bgRealm.where(QuestionEditRealm::class.java).findAll().deleteAllFromRealm()
		bgRealm.where(KeywordRealm::class.java).findAll().deleteAllFromRealm()
		bgRealm.where(ImageRealm::class.java).findAll().deleteAllFromRealm()
		bgRealm.where(AudioRealm::class.java).findAll().deleteAllFromRealm()
	}
}
