package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * 配信レポートの日付情報を表す
 *
 * @property nextDate 次の日付
 * @property prevDate 前の日付
 * @property currentDate 表示している日付
 */
data class StreamerReportPaginationEntity(
    @SerializedName("prev_date")
    val prevDate: String?,
    @SerializedName("next_date")
    val nextDate: String?,
    @SerializedName("current_date")
    val currentDate: String
)
