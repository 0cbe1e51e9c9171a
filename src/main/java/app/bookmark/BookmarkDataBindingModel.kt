/*
 * Holds one bookmark row's values for its layout binding; user alone is var, so it can be filled
 * after construction for answers.
 */
package app.bookmark

import com.bratetra.alrovio.data.entity.UserEntity

data class BookmarkDataBindingModel(
  val type: String,
  val prior: Long,
  val createdAt: String?,
  val audioId: Long?,
  val audioUrl: String?,
  val imageId: Long?,
  val imageUrl: String?,
  val videoId: Long?,
  val videoThumb: String?,
  val answersCount: Long?,
  val firstQuestion: Boolean?,
  val isDummy: Boolean,
  var user: UserEntity?
)
