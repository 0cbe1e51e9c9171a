/*
 * Gson-mapped item with an integer id, a name, a checked flag and a metadata JsonObject that is
 * kept as raw JSON and not parsed further. Every property is mutable and has no default, so each
 * must be supplied.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class CheckListEntity(
    @SerializedName("id")
    var id: Int,

    @SerializedName("name")
    var name: String,

    @SerializedName("checked")
    var checked: Boolean,

    @SerializedName("metadata")
    var metaData: JsonObject
) {
    /**
     * Compile-time string constants. None of them is referenced anywhere in this class.
     */
    companion object {
        const val NAME_NEWS_YEAR_CAMPAIGN = "new_year_campaign"
        const val NAME_USER_SURVEY = "user_survey"
        const val NAME_JULY_CAMPAIGN = "july_campaign_2019"
        const val NAME_FULLSCREEN_PREMIUM_AD = "fullscreen_premium_ad_when_launch"
        const val NAME_STAY_AT_HOME_CAMPAIGN = "stay_at_home_campaign"
        const val NAME_PREMIUM_TRIAL_1_MONTH_AD = "premium_trial_1_month_ad"
        const val NAME_LOGIN_AFTER_ONE_MONTH_TRIAL = "login_after_one_month_trial"
    }
}
