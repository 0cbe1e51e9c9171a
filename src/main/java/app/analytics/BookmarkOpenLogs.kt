/*
 * Models one bookmark-open analytics event as a Puree log, with JSON keys set by Gson
 * SerializedName. The outer type is always "openBookmark", and Params holds the bookmark id, a
 * searched flag and nullable question and answer ids.
 */
package app.analytics

import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

data class BookmarkOpenLogs(@SerializedName("params")
                            private val params: Params) : PureeLog {
    @SerializedName("type")
    private val type = "openBookmark"

    data class Params private constructor(@SerializedName("bookmark_id")
                                          private val bookmarkId: String,
                                          @SerializedName("searched")
                                          private val searched: Boolean,
                                          @SerializedName("question_id")
                                          private val questionId: String?,
                                          @SerializedName("answer_id")
                                          private val answerId: String?) {

        /**
         * The public constructor takes searched last and passes it to the private primary
         * constructor, where it is the second argument.
         */
        constructor(bookmarkId: String, questionId: String?, answerId: String?, searched: Boolean) :
                this(bookmarkId, searched, questionId, answerId)

        @SerializedName("test")
        private val test: String? = null
    }
}
