package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * サインアップのパラメータエンティティ
 */
data class SignUpParamsEntity(val user: SignUpUserEntity, val uuid: String? = null, @SerializedName("users_create_token") val userCreateToken: String? = null)
