/*
 * Carries a failed API call as an ApiResult: the retrofit Response if there is one, the status
 * code, a message and the error body text. Equality, hashing and the text form are written out by
 * hand over all four fields.
 */
package app.country

import retrofit2.Response

/**
 * Generic error result for API responses.
 */
class ErrorResult(
    val response: Response<*>?,
    val code: Int,
    val message: String?,
    val errorBody: String?,
) : ApiResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResult) return false
        if (this.response != other.response) return false
        if (this.code != other.code) return false
        if (this.message != other.message) return false
        if (this.errorBody != other.errorBody) return false
        return true
    }

    /**
     * Combines the four fields with the usual multiply-by-31 scheme, with a null field counting as
     * 0, so two results that are equal under equals always get the same hash.
     */
    override fun hashCode(): Int {
        var result = if (response != null) response.hashCode() else 0
        result = 31 * result + code
        result = 31 * result + if (message != null) message.hashCode() else 0
        result = 31 * result + if (errorBody != null) errorBody.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "Error(response=" + response + ", code=" + code + ", message=" + message + ", errorBody=" + errorBody + ")"
    }
}
