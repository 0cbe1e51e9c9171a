/*
 * Carries an ApiResult as a BaseResult, exposed to Java as a plain field.
 */
package app.result

import result.ApiResult

class ResultWrapper(
    @JvmField val result: ApiResult
) : BaseResult()
