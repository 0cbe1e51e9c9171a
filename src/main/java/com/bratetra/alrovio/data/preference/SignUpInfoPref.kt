package com.bratetra.alrovio.data.preference

import app.util.AbstractAppHelper
import com.chibatching.kotpref.KotprefModel

object SignUpInfoPref : KotprefModel() {
    private var info: String by stringPref()

    fun putInfo(cache: SignUpInfoEntity) {
        info = AbstractAppHelper.getGson2().toJson(cache)
    }

    fun reset() {
        // An empty string makes getInfoEntity return fresh defaults instead of parsing.
        info = ""
    }

    // Falls back to a fresh entity with default values when nothing is stored yet.
    fun getInfoEntity(): SignUpInfoEntity {
        return when (info.isEmpty()) {
            true -> SignUpInfoEntity()
            // Throws if parse yields null for a non-empty stored string.
            false -> AbstractAppHelper.getGson2().fromJson(info, SignUpInfoEntity::class.java)!!
        }
    }
}
