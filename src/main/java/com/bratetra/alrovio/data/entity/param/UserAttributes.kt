/*
 * User update body holding an id, a name and three string-keyed maps of native languages, study
 * languages and interested countries, each written by Gson under its own *_attributes JSON key.
 */
package com.bratetra.alrovio.data.entity.param

import com.google.gson.annotations.SerializedName

@Deprecated("")
class UserAttributes {
    var id: String? = null
    var name: String? = null
    @SerializedName("native_languages_attributes")
    var nativeLangMap: Map<String, NativeLanguageAttributes>? = null
    @SerializedName("study_languages_attributes")
    var studyLangMap: Map<String, IxbeVoAttributes>? = null
    @SerializedName("user_interested_countries_attributes")
    var countryMap: Map<String, CountryAttributes>? = null
}
