/*
 * Identifies the reported item by id and type, with an optional reason type and detail.
 */
package com.bratetra.alrovio.data.entity.params

import com.google.gson.annotations.SerializedName

data class ReportParams(
    @SerializedName("reportable_id") var reportableId: String,
    @SerializedName("reportable_type") var reportableType: String,
    @SerializedName("reason_type") var reasonType: String? = null,
    var detail: String? = null
)
