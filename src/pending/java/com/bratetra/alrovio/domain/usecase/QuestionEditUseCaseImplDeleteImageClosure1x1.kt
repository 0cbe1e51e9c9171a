/*
 * Realm transaction for dropping an image. The first ImageRealm whose imageUrl contains http is
 * marked with deleteFlag 1 instead of being removed. When none matches, the first ImageRealm's
 * imageUrl is set to null.
 */
package com.bratetra.alrovio.domain.usecase

import com.bratetra.alrovio.data.realm.ImageRealm
import io.realm.Realm

object QuestionEditUseCaseImplDeleteImageClosure1x1 : Realm.Transaction {
    override fun execute(bgRealm: Realm) {
        val imageQuery = bgRealm.where(ImageRealm::class.java)
        if (imageQuery.contains("imageUrl", "http").count() != 0L) {
            val image = imageQuery.contains("imageUrl", "http").findFirst()
            image.deleteFlag = 1
        } else { // no remote image: clear the url
            val image = bgRealm.where(ImageRealm::class.java).findFirst()
            image.imageUrl = null
        }
    }
}
