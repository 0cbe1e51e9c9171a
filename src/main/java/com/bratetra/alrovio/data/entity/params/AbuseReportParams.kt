/*
 * Request body for reporting abuse: Gson nests the four required string fields of
 * AbuseReportDetail under an "abuse_report" object, each written under its snake_case key.
 */
package com.bratetra.alrovio.data.entity.params

import com.google.gson.annotations.SerializedName

data class AbuseReportParams(
        @SerializedName("abuse_report")
        val abuseReport: AbuseReportDetail
) {
    data class AbuseReportDetail(
            @SerializedName("reported_user_id")
            val reportedUserId: String,
            @SerializedName("reported_content")
            val reportedContent: String,
            @SerializedName("reason_type")
            val reasonType: String,
            @SerializedName("detail")
            val detail: String
    )
}
