/*
 * Wraps the JSON "likers" array as a list of user holders.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class LikerListEntity(
    @SerializedName("likers")
    val likers: List<UserHolderEntity>
)
