/*
 * Wraps a completed API call as an ApiResult that holds the optional retrofit Response and an
 * untyped value. Equality, hashing and the text form are written by hand over both fields.
 */
package app.country

import retrofit2.Response

/**
 * Generic success result wrapper.
 */
class SuccessResult(val response: Response<*>?, val value: Any?) : ApiResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessResult) return false
        if (this.response != other.response) return false
        if (this.value != other.value) return false
        return true
    }

    /**
     * A null field counts as 0, so a result with no response and no value hashes to 0.
     */
    override fun hashCode(): Int {
        var result = if (response != null) response.hashCode() else 0
        result = 31 * result + if (value != null) value.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "Success(response=" + response + ", value=" + value + ")"
    }
}
