/*
 * Pairs one daily report with the pagination read alongside it from the same JSON object.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class DailyStreamerReportEntity (
    @SerializedName("daily_streamer_report")
    val dailyStreamerReport: DailyStreamerReport,
    @SerializedName("pagination")
    val pagination: StreamerReportPaginationEntity
)
