/*
 * Gson-mapped body holding an integer user gift id under user_gift_id.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class ClapParam(@SerializedName("user_gift_id") val userGiftId: Int)
