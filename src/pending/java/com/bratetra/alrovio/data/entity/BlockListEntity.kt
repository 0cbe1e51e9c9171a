package com.bratetra.alrovio.data.entity

import vh.b_2

data class BlockListEntity(
    @b_2("users")
    val users: List<UserEntity>
)
