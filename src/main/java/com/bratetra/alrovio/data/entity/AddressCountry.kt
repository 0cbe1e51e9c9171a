/*
 * Gson maps the lowercase strings "japan" and "others" to these constants.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

enum class AddressCountry {
    @SerializedName("japan")
    JAPAN,
    @SerializedName("others")
    OTHERS,
}
