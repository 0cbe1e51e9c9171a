/*
 * Maps the serialized provider type names onto the Google and Deepl constants when Gson parses
 * them.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

enum class TranslatedBy {

    @SerializedName("Kuma::Google::Translation")
    Google,

    @SerializedName("Kuma::Deepl::Translation")
    Deepl
}
