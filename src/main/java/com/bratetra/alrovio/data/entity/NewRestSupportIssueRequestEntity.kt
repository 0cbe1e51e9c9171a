/*
 * Carries a support issue as a Gson body with snake_case keys for device model, OS version and the
 * nullable image id.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class NewRestSupportIssueRequestEntity(
        val type: String,
        val feedback: String,
        val email: String,
        @SerializedName("device_model")
        val deviceModel: String,
        @SerializedName("os_version")
        val osVersion: String,
        @SerializedName("image_id")
        val imageId: Long?
)
