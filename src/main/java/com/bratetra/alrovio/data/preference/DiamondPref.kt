/*
 * Persists a UserDiamondEntity as a float total and a nullable email. diamond builds a new entity
 * from both on each read, and putDiamond overwrites both.
 */
package com.bratetra.alrovio.data.preference

import com.bratetra.alrovio.data.entity.UserDiamondEntity
import com.chibatching.kotpref.KotprefModel

object DiamondPref : KotprefModel() {
    val diamond: UserDiamondEntity
        get() = UserDiamondEntity(total, paypalAccountEmail)

    fun putDiamond(diamondEntity: UserDiamondEntity) {
        total = diamondEntity.totalDiamonds
        paypalAccountEmail = diamondEntity.paypalAccountEmail
    }
    private var total by floatPref(default = 0F)
    private var paypalAccountEmail by nullableStringPref()
    var isAboutDialogDisplayed by booleanPref(default = false)
}
