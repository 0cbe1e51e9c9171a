package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName as b_2

data class BlockListEntity(
    @b_2("users")
    val users: List<UserEntity>
)
