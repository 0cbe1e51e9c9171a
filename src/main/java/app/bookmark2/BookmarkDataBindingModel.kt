/*
 * Immutable row model for a bookmark entry: a type and ordering value, nullable audio, image and
 * video fields, a dummy flag, and a reassignable user.
 */
package app.bookmark2

import com.bratetra.alrovio.data.entity.UserEntity

data class BookmarkDataBindingModel(
    val type: String,
    val prior: Long,
    val createdAt: String?,
    // audio
    val audioId: Long?,
    val audioUrl: String?,
    // image
    val imageId: Long?,
    val imageUrl: String?,
    // video
    val videoId: Long?,
    val videoThumb: String?,
    val answersCount: Long?,
    val firstQuestion: Boolean?,
    val isDummy: Boolean,
    var user: UserEntity?
)
