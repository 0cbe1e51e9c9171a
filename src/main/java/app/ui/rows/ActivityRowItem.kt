/*
 * Shows one user activity as a Groupie row by casting the binding to ProfileHeaderBinding and
 * filling it from userActivity. The constructor's type chooses the sentence template. The icon
 * comes from a type resolved again from the payload, so the two can differ. The text, avatar,
 * time, answer excerpt and background are set on every bind, while the icon is set only when the
 * payload type resolves.
 */
package app.ui.rows

import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.activity.ActivityType
import app.binding.ProfileHeaderBinding
import app.campaign.ClickHandler
import app.util.AppHelper
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ActivityEntity
import com.squareup.picasso.Picasso
import com.xwray.groupie.databinding.BindableItem
import util.timeAgo

class ActivityRowItem(
    val userActivity: ActivityEntity,
    val type: ActivityType
) : BindableItem<ViewDataBinding>() {

    override fun getLayout(): Int = R.layout.row_activity

    override fun bind(binder: ViewDataBinding, index: Int) {
        // The row_activity binding (CommentItemBinding) holds, in its base's order, the activity
        // icon, the comment, the content, the time and the user image.
        val wrapper = binder as ProfileHeaderBinding
        val context = wrapper.root.context
        val avatar = wrapper.userItemContainer
        with(wrapper.root) {
            // A null actionUserId selects the localized unsubscribed-user label. Otherwise the
            // stored name is used, and a null name throws on the !! operator.
            val userName = if (userActivity.actionUserId == null) {
                context.getString(R.string.common_unsubscribed_user)
            } else {
                userActivity.actionUserName!!
            }

            // Each branch yields a string that is later parsed as HTML. A type with no branch
            // reaches the else and throws, so only the listed types can be bound.
            val activityText = when (type) {
                ActivityType.Liked -> String.format(
                    AppHelper.boldPlaceholders(R.string.activity_like_create, context),
                    userName, AppHelper.buildActivityText(context, userActivity)
                )
                ActivityType.IChosen -> String.format(
                    AppHelper.boldPlaceholders(R.string.activity_choice_create, context),
                    userName, AppHelper.buildActivityText(context, userActivity)
                )
                ActivityType.AnswerMade, ActivityType.QuickPostMessage -> String.format(
                    AppHelper.boldPlaceholders(R.string.activity_answer_create, context),
                    userName, AppHelper.buildActivityText(context, userActivity)
                )
                ActivityType.FeaturedAnswered -> String.format(
                    AppHelper.boldPlaceholders(R.string.activity_featured_answer_create, context),
                    userName
                )
                ActivityType.Mentioned -> String.format(
                    AppHelper.boldPlaceholders(R.string.activity_mention_create, context),
                    userName, AppHelper.buildActivityText(context, userActivity)
                )
                // The truncated point count is both the plural quantity and the first format
                // argument. For example, quickPoint 5 picks the plural form for 5, fills in 5 and
                // then the user name.
                ActivityType.QuickPointActivity -> context.resources.getQuantityString(
                    R.plurals.activity_point_history,
                    userActivity.payload.quickPoint.toInt(),
                    userActivity.payload.quickPoint.toInt(),
                    userName
                )
                // The quantity is fixed at 1, so the level never changes which plural form is
                // used. The level is the only format argument.
                ActivityType.QuickPointLevelUp -> context.resources.getQuantityString(
                    R.plurals.notification_quick_point_level_up,
                    1,
                    userActivity.payload.quickPointLevel.toInt()
                )
                ActivityType.QualityPointActivity -> context.resources.getQuantityString(
                    R.plurals.activity_quality_point_history,
                    userActivity.payload.qualityPoint.toInt(),
                    userActivity.payload.qualityPoint.toInt(),
                    userName
                )
                ActivityType.Repayment -> String.format(
                    AppHelper.boldPlaceholders(R.string.activity_lets_repay, context),
                    userName
                )
                // Gift is formatted with getString rather than boldPlaceholders, using three
                // arguments with an empty string in the middle.
                ActivityType.Gift -> context.getString(
                    R.string.notification_received_gift,
                    userName, "", AppHelper.buildActivityText(context, userActivity)
                )
                else -> throw IllegalStateException("UnKnown type of activity.")
            }
            // Html.fromHtml turns markup in the template, or in the inserted name and activity
            // text, into styled text.
            wrapper.subNameTextView.text = Html.fromHtml(activityText)

            // A null or empty URL, or the literal missing_thumb.png name, falls back to the
            // bundled missing_thumb drawable instead of a network load.
            if (TextUtils.isEmpty(userActivity.actionUserImageUrl) || "missing_thumb.png" == userActivity.actionUserImageUrl) {
                Picasso.get()
                    .load(R.drawable.missing_thumb)
                    .into(avatar, null)
            } else {
                Picasso.get()
                    .load(userActivity.actionUserImageUrl)
                    .into(avatar, null)
            }

            val iconView = wrapper.imageView
            val payload = userActivity.payload
            // This local type shadows the constructor's type and is resolved from
            // payload.activityType and payload.typePoint. When resolve returns null, the icon view
            // keeps whatever image it had.
            val type = ActivityType.Companion.resolve(payload.activityType,
                payload.typePoint)
            if (type != null) {
                val iconRes = when (type) {
                    ActivityType.AnswerMade, ActivityType.QuickPostMessage -> R.drawable.ic_messages
                    ActivityType.Liked -> R.drawable.ic_like
                    ActivityType.IChosen -> R.drawable.ic_performance_stat
                    ActivityType.QuickPointActivity, ActivityType.QuickPointLevelUp -> R.drawable.ic_streak
                    ActivityType.QualityPointActivity -> R.drawable.ic_import
                    ActivityType.FeaturedAnswered -> R.drawable.ic_answer_awesome
                    ActivityType.Gift -> R.drawable.ic_gift
                    else -> R.drawable.ic_mention
                }
                iconView.setImageResource(iconRes)
            }

            val countView = wrapper.questionCountTextView
            // A null createdAt throws here.
            countView.text = userActivity.createdAt!!.timeAgo()
            // The actor's profile (ClickHandler's activity case, as the row of the app's other version binds it).
            avatar.setOnClickListener(ClickHandler(userActivity, 19))
            val answer = userActivity.payload.answer
            // Both branches set visibility, so a recycled row that hid the excerpt shows it again
            // for an entry with answer content.
            if (answer == null || answer.content == null) {
                wrapper.nameTextView.visibility = View.GONE
            } else {
                wrapper.nameTextView.visibility = View.VISIBLE
                wrapper.nameTextView.text = answer.content
            }

            // Only a readFlag of exactly 1 counts as read; null or any other value gives the
            // unread highlight. Inside the with block, the color goes on the root view.
            if (userActivity.readFlag != null && userActivity.readFlag == 1L) {
                setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            } else {
                setBackgroundColor(
                    ContextCompat.getColor(context, R.color.unread_yellow)
                )
            }
        }
    }
}
