package com.bratetra.alrovio.data.entity.params

import com.google.gson.annotations.SerializedName as b_2

/**
 * Wraps the detail so the fields serialize nested under "abuse_report".
 */
data class AbuseReportParams(
        @b_2("abuse_report")
        val abuseReport: AbuseReportDetail
) {
    /**
     * All four fields are non-null strings, so every report must supply each one.
     */
    data class AbuseReportDetail(
            @b_2("reported_user_id")
            val reportedUserId: String,
            @b_2("reported_content")
            val reportedContent: String,
            @b_2("reason_type")
            val reasonType: String,
            @b_2("detail")
            val detail: String
    )
}
