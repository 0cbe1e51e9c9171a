/*
 * Wraps exactly one non-null AnswerEntity under the answer property.
 */
package com.bratetra.alrovio.data.entity

data class AnswerResponseEntity(
    var answer: AnswerEntity
) {
}
