/*
 * Outer response shape whose data field holds the translated comment.
 */
package com.bratetra.alrovio.data.entity

data class TranslatedCommentResponseEntity(
        val data: TranslatedComment
)
