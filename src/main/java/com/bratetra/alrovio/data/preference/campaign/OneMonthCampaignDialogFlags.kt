package com.bratetra.alrovio.data.preference.campaign

import com.google.gson.annotations.SerializedName as b_2

/**
 * @property campaignDialogAlreadyShowed Whether already showed campaign dialog.
 */
class OneMonthCampaignDialogFlags {
    /**
     * The stored key is fixed by this string, so renaming the property keeps existing saved flags.
     */
    @b_2("campaign_dialog_already_showed")
    var campaignDialogAlreadyShowed: Boolean = false
}
