/*
 * Response that holds the list of users read from the JSON key "disagreers".
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class DisagreersListEntity(
        @SerializedName("disagreers")
        val disagreers: List<UserHolderEntity>
)
