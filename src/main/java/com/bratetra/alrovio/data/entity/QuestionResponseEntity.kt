/*
 * Holds one QuestionEntity in its question field and carries no other data.
 */
package com.bratetra.alrovio.data.entity

data class QuestionResponseEntity(
        val question: QuestionEntity
)
