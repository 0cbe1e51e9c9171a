package com.bratetra.alrovio.data.entity.params

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only the reportable id and type are required; reasonType and detail default to null.
 */
data class ReportParams(
    @b_2("reportable_id") var reportableId: String,
    @b_2("reportable_type") var reportableType: String,
    @b_2("reason_type") var reasonType: String? = null,
    var detail: String? = null
)
