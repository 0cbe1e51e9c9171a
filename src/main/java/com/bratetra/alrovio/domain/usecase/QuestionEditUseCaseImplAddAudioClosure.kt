/*
 * Realm transaction that stores the given path as audioUrl on the first AudioRealm record.
 */
package com.bratetra.alrovio.domain.usecase

import com.bratetra.alrovio.data.realm.AudioRealm

import io.realm.Realm

/**
 * 音声のURLをセットする
 */
internal class QuestionEditUseCaseImplAddAudioClosure(private val path: String) : Realm.Transaction {
	override fun execute(bgRealm: Realm) {
		var questionParam = bgRealm.where(AudioRealm::class.java).findFirst()
		// When no record exists yet, one is created so the path is not dropped.
		if (questionParam == null) {
			questionParam = bgRealm.createObject(AudioRealm::class.java)
		}
		questionParam?.audioUrl = path
	}
}
