/*
 * Holds three flags recording whether a given campaign dialog has been shown; all start false, and
 * Gson reads and writes each under its snake_case key.
 */
package com.bratetra.alrovio.data.preference.campaign

import com.google.gson.annotations.SerializedName

class NewYearCampaignDialogFlags {
    @SerializedName("extension_1_dialog_already_showed")
    var extension1DialogAlreadyShowed = false

    @SerializedName("extension_2_dialog_already_showed")
    var extension2DialogAlreadyShowed = false

    @SerializedName("start_campaign_dialog_already_showed")
    var startCampaignDialogAlreadyShowed = false
}
