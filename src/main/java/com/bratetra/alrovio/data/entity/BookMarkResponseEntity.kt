/*
 * Gson target for a bookmark response that maps snake_case JSON keys onto its fields. The
 * bookmarked item and that item's author are nested as inner classes.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

class BookMarkResponseEntity {
    var id: Long = 0

    @SerializedName("bookmarkable_id")
    var bookmarkId: Long = 0

    @SerializedName("bookmarkable_type")
    var type: String? = null

    var timeago: String? = null

    /**
     * When the key is absent, the field keeps its initializer, so isFirstBookmark stays false.
     */
    @SerializedName("first_bookmark")
    var isFirstBookmark: Boolean = false

    @SerializedName("bookmarkable")
    var bookmarkable: Bookmarkable? = null

    class Bookmarkable {
        var id: Long = 0
        var content: String? = null
        var user: User? = null
    }

    class User {
        var id: Long = 0
        var name: String? = null

        @SerializedName("image_url")
        var imageUrl: String? = null
    }
}
