/*
 * Single-field wrapper holding one AnswerEntity in its answer property.
 */
package com.bratetra.alrovio.data.entity

data class PostAnswerResponseEntity(
    val answer: AnswerEntity
)
