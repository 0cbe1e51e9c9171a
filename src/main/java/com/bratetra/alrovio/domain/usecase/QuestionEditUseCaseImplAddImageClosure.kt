/*
 * Realm transaction that stores the given path as imageUrl on the first ImageRealm record.
 */
package com.bratetra.alrovio.domain.usecase

import com.bratetra.alrovio.data.realm.ImageRealm

import io.realm.Realm

/**
 * 画像のURLをセットする
 */
internal class QuestionEditUseCaseImplAddImageClosure(private val path: String) : Realm.Transaction {
	override fun execute(bgRealm: Realm) {
		var questionParam = bgRealm.where(ImageRealm::class.java).findFirst()
		// When no record exists yet, one is created so the path is not dropped.
		if (questionParam == null) {
			questionParam = bgRealm.createObject(ImageRealm::class.java)
		}
		questionParam?.imageUrl = path
	}
}
