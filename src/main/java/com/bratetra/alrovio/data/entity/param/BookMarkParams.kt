package com.bratetra.alrovio.data.entity.param

import com.google.gson.annotations.SerializedName as b_2

/**
 * Wraps a single bookmark target; bookmark is null until assigned.
 */
@kotlin.Deprecated(level = kotlin.DeprecationLevel.WARNING, message = "")
class BookMarkParams(){
    var bookmark: Bookmark? = null
    /**
     * Serialised as bookmarkable_id and bookmarkable_type.
     */
    class Bookmark(@b_2("bookmarkable_id")
                   var id: Long,

                   @b_2("bookmarkable_type")
                   var type: String?)
}
