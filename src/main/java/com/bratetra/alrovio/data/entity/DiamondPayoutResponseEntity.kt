/*
 * Top-level response whose "data" field holds the wrapper for the diamond payout.
 */
package com.bratetra.alrovio.data.entity

data class DiamondPayoutResponseEntity(
        val data: DiamondPayoutDataEntity
)
