/*
 * Nests a bookmark's id and type under a bookmark field, serialized as bookmarkable_id and
 * bookmarkable_type.
 */
package com.bratetra.alrovio.data.entity.param

import com.google.gson.annotations.SerializedName

@kotlin.Deprecated(level = kotlin.DeprecationLevel.WARNING, message = "")
class BookMarkParams(){
    /**
     * Stays null until a caller sets it.
     */
    var bookmark: Bookmark? = null
    class Bookmark(@SerializedName("bookmarkable_id")
                   var id: Long,

                   @SerializedName("bookmarkable_type")
                   var type: String?)
}
