/*
 * Subclass of r1_2 that passes the code up and keeps the given throwable as readException.
 */
package app.coroutines

import app.coroutines.r1_2

class ReadFailure(
    code: Int,
    val readException: Throwable,
) : r1_2(code)
