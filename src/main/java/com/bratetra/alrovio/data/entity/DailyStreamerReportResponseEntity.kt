/*
 * Top-level wrapper; with no SerializedName, Gson reads the report from the key named data.
 */
package com.bratetra.alrovio.data.entity

data class DailyStreamerReportResponseEntity(
    val data: DailyStreamerReportEntity
)
