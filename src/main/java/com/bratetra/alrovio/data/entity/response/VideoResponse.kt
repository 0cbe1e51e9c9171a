/*
 * Gson-mapped wrapper whose video field stays null when the payload omits it.
 */
package com.bratetra.alrovio.data.entity.response

import com.google.gson.annotations.SerializedName

@Deprecated("old")
class VideoResponse {
    @SerializedName("video")
    var video: Video? = null
}
