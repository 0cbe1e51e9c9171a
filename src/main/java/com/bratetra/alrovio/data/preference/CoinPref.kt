/*
 * Stores a UserCoinEntity's total, free and paid coin counts as three separate long preferences,
 * each defaulting to 0, and rebuilds the entity from them on read.
 */
package com.bratetra.alrovio.data.preference

import com.bratetra.alrovio.data.entity.UserCoinEntity
import com.chibatching.kotpref.KotprefModel

object CoinPref : KotprefModel() {
    private var total: Long by longPref(0)
    private var free: Long by longPref(0)
    private var paid: Long by longPref(0)

    fun getCoin() = UserCoinEntity(total, free, paid)
    fun putCoin(coinEntity: UserCoinEntity) {
        this.total = coinEntity.totalCoins
        this.free = coinEntity.freeCoins
        this.paid = coinEntity.paidCoins
    }
}
