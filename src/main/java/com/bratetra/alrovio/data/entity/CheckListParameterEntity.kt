/*
 * Gson-mapped body that holds only an integer id under the key id.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class CheckListParameterEntity(
    @SerializedName("id")
    var id: Int
)
