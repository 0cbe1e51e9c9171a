/*
 * Gson-mapped wrapper whose checklist key holds a list of CheckListEntity items.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class CheckListResponseEntity(
    @SerializedName("checklist")
    var checkList: List<CheckListEntity>
)
