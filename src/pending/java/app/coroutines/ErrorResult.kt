/*
 * A failed result state that carries the final exception and is built with Int.MAX_VALUE as its
 * ResultState argument.
 */
package app.coroutines

class ErrorResult<T>(val finalException: Throwable) : ResultState<T>(Int.MAX_VALUE)
