/*
 * Keeps a single isFinished flag, default false, in its own private preference file named by
 * kotprefName.
 */
package com.bratetra.alrovio.data.preference

import android.content.Context
import com.chibatching.kotpref.KotprefModel

object CountrySettingDescriptionPref : KotprefModel() {
    override val kotprefMode = Context.MODE_PRIVATE

    override val kotprefName = "pref_country_setting_description_config"

    var isFinished by booleanPref(default = false)
}
