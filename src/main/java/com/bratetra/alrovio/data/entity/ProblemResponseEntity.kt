/*
 * Wraps a single problem under the key problem, defaulting to null.
 */
package com.bratetra.alrovio.data.entity

data class ProblemResponseEntity(
    var problem: ProblemEntity? = null
)
