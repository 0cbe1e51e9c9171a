/*
 * Gson-mapped page of coin history entries plus pagination, defaulting to an empty list and a
 * default PaginationEntity.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class CoinHistoriesResponseEntity(
    @SerializedName("coin_histories") val coinHistories: List<CoinHistoryEntity> = emptyList(),
    @SerializedName("pagination") val pagination: PaginationEntity = PaginationEntity()
) {
    companion object {
        /**
         * Shared instance built from the all-default constructor.
         */
        val EMPTY = CoinHistoriesResponseEntity()
    }
}
