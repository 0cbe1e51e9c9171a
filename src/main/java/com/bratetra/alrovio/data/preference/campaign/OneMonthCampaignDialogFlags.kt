package com.bratetra.alrovio.data.preference.campaign

import com.google.gson.annotations.SerializedName

/**
 * @property campaignDialogAlreadyShowed Whether already showed campaign dialog.
 */
class OneMonthCampaignDialogFlags {
    /**
     * The stored key is fixed by this string, so renaming the property keeps existing saved flags.
     */
    @SerializedName("campaign_dialog_already_showed")
    var campaignDialogAlreadyShowed: Boolean = false
}
