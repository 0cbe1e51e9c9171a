/*
 * Gson-mapped reward entry carrying the ticket count from num_tickets.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class MissionsRewardsEntity(
        @SerializedName("num_tickets")
        val numTickets: Int
)
