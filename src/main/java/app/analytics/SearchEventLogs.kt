/*
 * Describes a search-related analytics event as a Puree log. The outer SearchEventLogs adds the
 * fixed "search_event" type tag and hands equality, hashing and text to SearchParams. SearchParams
 * holds one required event name and many optional fields that are filled through named constructor
 * arguments. Gson builds the JSON from the SerializedName keys, so the Kotlin property names never
 * reach the output.
 */
package app.analytics

import com.google.gson.annotations.SerializedName
import com.cookpad.puree.PureeLog

/**
 * Only params is passed in. Every SearchParams field after event has a default, so callers can set
 * any subset by name.
 */
class SearchEventLogs(@SerializedName("params") private val params: SearchParams) : PureeLog {

    /**
     * The type is inferred as String; the tag is constant, so it never affects equals.
     */
    @SerializedName("type") private val type = "search_event"

    /**
     * Only event is required; every other constructor field defaults to null when not given. test
     * is the one field left out of equality.
     */
    class SearchParams(
        @SerializedName("event") private val event: String,
        @SerializedName("language_id") private val languageId: Int? = null,
        @SerializedName("q") private val query: String? = null,
        @SerializedName("count") private val count: Int? = null,
        @SerializedName("row") private val row: Int? = null,
        @SerializedName("selected_tab") private val selectedTab: String? = null,
        @SerializedName("question_id") private val questionId: Long? = null,
        @SerializedName("answer_id") private val answerId: Long? = null,
        @SerializedName("answer_count") private val answerCount: Int? = null,
        @SerializedName("helpfulness") private val helpfulness: String? = null,
        @SerializedName("search_tab") private val searchTab: String? = null,
        @SerializedName("has_search_result") private val hasSearchResult: String? = null,
        @SerializedName("search_mode") private val searchMode: String? = null,
        @SerializedName("test") private val test: String? = null
    ) {
        /**
         * These three are class-body properties, not constructor parameters, so nothing in this
         * class gives them a value other than null; they are still compared and hashed.
         */
        @SerializedName("pos") private val pos: Int? = null
        @SerializedName("page") private val page: Int? = null
        @SerializedName("not_helpful_detail_option") private val notHelpfulDetailOption: String? = null

        /**
         * Checks the sixteen compared fields one by one and returns false at the first difference;
         * Kotlin's != on nullable values treats two nulls as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SearchParams) return false

            if (event != other.event) return false
            if (languageId != other.languageId) return false
            if (query != other.query) return false
            if (count != other.count) return false
            if (row != other.row) return false
            if (pos != other.pos) return false
            if (selectedTab != other.selectedTab) return false
            if (page != other.page) return false
            if (questionId != other.questionId) return false
            if (answerId != other.answerId) return false
            if (answerCount != other.answerCount) return false
            if (helpfulness != other.helpfulness) return false
            if (notHelpfulDetailOption != other.notHelpfulDetailOption) return false
            if (searchTab != other.searchTab) return false
            if (hasSearchResult != other.hasSearchResult) return false
            if (searchMode != other.searchMode) return false

            return true
        }

        /**
         * Uses the same sixteen fields in the same order as equals, with each null counting as 0.
         * Example: event "a" with everything else null gives 97, then fifteen rounds of 31 *
         * result + 0, which is 97 * 31^15 wrapped to a 32-bit Int.
         */
        override fun hashCode(): Int {
            var result = event.hashCode()
            result = 31 * result + (languageId?.hashCode() ?: 0)
            result = 31 * result + (query?.hashCode() ?: 0)
            result = 31 * result + (count?.hashCode() ?: 0)
            result = 31 * result + (row?.hashCode() ?: 0)
            result = 31 * result + (pos?.hashCode() ?: 0)
            result = 31 * result + (selectedTab?.hashCode() ?: 0)
            result = 31 * result + (page?.hashCode() ?: 0)
            result = 31 * result + (questionId?.hashCode() ?: 0)
            result = 31 * result + (answerId?.hashCode() ?: 0)
            result = 31 * result + (answerCount?.hashCode() ?: 0)
            result = 31 * result + (helpfulness?.hashCode() ?: 0)
            result = 31 * result + (notHelpfulDetailOption?.hashCode() ?: 0)
            result = 31 * result + (searchTab?.hashCode() ?: 0)
            result = 31 * result + (hasSearchResult?.hashCode() ?: 0)
            result = 31 * result + (searchMode?.hashCode() ?: 0)
            return result
        }

        /**
         * Labels query as q to match its JSON key, and leaves out test.
         */
        override fun toString(): String {
            return "Params(event=$event, languageId=$languageId, q=$query, count=$count, row=$row, pos=$pos, selectedTab=$selectedTab, page=$page, questionId=$questionId, answerId=$answerId, answerCount=$answerCount, helpfulness=$helpfulness, notHelpfulDetailOption=$notHelpfulDetailOption, searchTab=$searchTab, hasSearchResult=$hasSearchResult, searchMode=$searchMode)"
        }
    }

    /**
     * Two logs match exactly when their params match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchEventLogs) return false

        if (params != other.params) return false

        return true
    }

    override fun hashCode(): Int {
        return params.hashCode()
    }

    override fun toString(): String {
        return "SearchEventLogs(params=$params)"
    }
}
