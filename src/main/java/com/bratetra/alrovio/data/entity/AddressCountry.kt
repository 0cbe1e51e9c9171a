package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each annotation gives the wire value that maps to the constant.
 */
enum class AddressCountry {
    @b_2("japan")
    JAPAN,
    @b_2("others")
    OTHERS,
}
