package com.bratetra.alrovio.data.entity.param

import com.google.gson.annotations.SerializedName as b_2

@Deprecated("")
class UserAttributes {
    var id: String? = null
    var name: String? = null
    @b_2("native_languages_attributes")
    var nativeLangMap: Map<String, NativeLanguageAttributes>? = null
    @b_2("study_languages_attributes")
    var studyLangMap: Map<String, IxbeVoAttributes>? = null
    @b_2("user_interested_countries_attributes")
    var countryMap: Map<String, CountryAttributes>? = null
}
