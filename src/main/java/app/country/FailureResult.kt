/*
 * Wraps a Throwable raised during an API call as an ApiResult; two failures are equal, and hash
 * alike, exactly when their throwables are equal.
 */
package app.country

/**
 * Exception/throwable failure result.
 */
class FailureResult(val throwable: Throwable) : ApiResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FailureResult) return false
        if (this.throwable != other.throwable) return false
        return true
    }

    override fun hashCode(): Int {
        return throwable.hashCode()
    }

    override fun toString(): String {
        return "Failure(throwable=" + throwable + ")"
    }
}
