/*
 * Outer wrapper whose data property Gson fills from the JSON data key.
 */
package com.bratetra.alrovio.data.entity

data class  MonthlyStreamerReportResponseEntity (
    val data: MonthlyStreamerReportEntity
)
