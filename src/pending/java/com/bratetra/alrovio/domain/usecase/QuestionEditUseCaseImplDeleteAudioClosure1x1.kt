/*
 * Realm transaction that removes a question's audio. If any AudioRealm's audioUrl contains http,
 * the first such entry is only flagged with deleteFlag 1 and kept. Otherwise the first AudioRealm
 * keeps its row but loses its URL.
 */
package com.bratetra.alrovio.domain.usecase

import com.bratetra.alrovio.data.realm.AudioRealm
import io.realm.Realm

object QuestionEditUseCaseImplDeleteAudioClosure1x1 : Realm.Transaction {
    override fun execute(bgRealm: Realm) {
        val audioQuery = bgRealm.where(AudioRealm::class.java)
        if (audioQuery.contains("audioUrl", "http").count() != 0L) {
            val audio = audioQuery.contains("audioUrl", "http").findFirst()
            audio.deleteFlag = 1
        } else { // no remote audio: clear the url
            val audio = bgRealm.where(AudioRealm::class.java).findFirst()
            audio.audioUrl = null
        }
    }
}
