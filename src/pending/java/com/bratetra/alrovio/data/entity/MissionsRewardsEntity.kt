package com.bratetra.alrovio.data.entity

import d.i.e.a.SerializedName

/**
 * Parsed from "num_tickets"; no range check is applied here.
 */
data class MissionsRewardsEntity(
        @SerializedName("num_tickets")
        val numTickets: Int
)
