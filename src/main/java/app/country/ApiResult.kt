package app.country

/**
 * Outcome of an API call: SuccessResult, ErrorResult (an HTTP error response) or FailureResult (a
 * thrown exception).
 */
sealed class ApiResult
