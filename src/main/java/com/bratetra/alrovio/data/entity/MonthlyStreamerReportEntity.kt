/*
 * Pairs a monthly streamer report with its pagination block, read by Gson from snake_case keys.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class MonthlyStreamerReportEntity (
    @SerializedName("monthly_streamer_report")
    val monthlyStreamerReport: MonthlyStreamerReport,
    @SerializedName("pagination") val pagination: StreamerReportPaginationEntity
)
