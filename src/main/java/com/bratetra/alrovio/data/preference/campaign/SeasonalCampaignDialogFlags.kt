/*
 * Holds three Gson-mapped flags recording whether the start, first extension and second extension
 * campaign dialogs were already shown.
 */
package com.bratetra.alrovio.data.preference.campaign

import com.google.gson.annotations.SerializedName

/**
 * Gson can build this through the no-argument constructor, so flags whose keys are missing from
 * the JSON stay false.
 */
class SeasonalCampaignDialogFlags() {
    @SerializedName("start_campaign_dialog_already_showed")
    var startCampaignDialogAlreadyShowed: Boolean = false

    @SerializedName("extension_1_dialog_already_showed")
    var extension1DialogAlreadyShowed: Boolean = false

    @SerializedName("extension_2_dialog_already_showed")
    var extension2DialogAlreadyShowed: Boolean = false
}
