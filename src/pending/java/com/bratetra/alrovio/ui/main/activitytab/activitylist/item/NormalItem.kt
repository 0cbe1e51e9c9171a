package com.bratetra.alrovio.ui.main.activitytab.activitylist.item

import androidx.core.content.ContextCompat
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.response.Activity
import com.bratetra.alrovio.databinding.RowActivityBinding
import com.bratetra.alrovio.ui.main.activitytab.activitylist.ActivityTextGenerator
import com.bratetra.alrovio.ui.profile.ProfileActivity
import com.bratetra.alrovio.util.CircleTransform
import com.bratetra.alrovio.util.ElapsedDatesManager
import com.bratetra.alrovio.enums.ActivityType
import com.squareup.picasso.Picasso
import com.xwray.groupie.databinding.BindableItem

/**
 * Groupie row for one activity; the row's icon comes from the payload's own activity type, not
 * from the type passed in here.
 */
class NormalItem(
        val userActivity: Activity,
        val type: ActivityType
) : BindableItem<RowActivityBinding>() {

    override fun bind(binding: RowActivityBinding, position: Int) {
        val context = binding.root.context

        // Set on every bind because recycled rows keep the previous row's background.
        showUnreadBg(userActivity, binding.root)

        ActivityTextGenerator.setGeneratedText(binding.content, context, type, userActivity)

        // An empty URL or the placeholder name "missing_thumb.png" both fall back to the bundled
        // default icon.
        if (TextUtils.isEmpty(userActivity.action_user_image_url) || "missing_thumb.png" == userActivity.action_user_image_url) {
            Picasso.with(context).load(R.drawable.icon_h120).transform(CircleTransform()).into(binding.userImage, null)
        } else {
            Picasso.with(context).load(userActivity.action_user_image_url).transform(CircleTransform()).into(binding.userImage, null)
        }

        setActivityIcon(userActivity, binding.activityIcon)

        binding.timeago.text = ElapsedDatesManager.create(userActivity.created_at)

        showProfile(binding.userImage, userActivity)
    }

    private fun showUnreadBg(activity: Activity, view: View) {
        // Only a read_flag of exactly 1 counts as read; null or any other value shows the unread
        // yellow background.
        if (activity.read_flag == null || activity.read_flag!! != 1L) {
            view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.unread_yellow))
        } else {
            view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.white))
        }
    }

    private fun showProfile(view: ImageView, activity: Activity) {
        view.setOnClickListener { v ->
            // Only users that still exist can have their profile opened
            if (activity.action_user_id != null && activity.payload?.user != null) {
                v.context.startActivity(ProfileActivity.createShowProfileIntent(activity.action_user_id!!.toLong()))
            } else {
                Toast.makeText(v.context, v.context.getString(R.string.common_unsubscribed_user_message), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun setActivityIcon(activity: Activity, view: ImageView) {
        // An unrecognised type/point combination leaves the icon view unchanged, so a recycled row
        // may keep its old icon.
        val activityType = ActivityType.from(activity.payload.activity_type, activity.payload.typePoint) ?: return
        // The when is exhaustive, so adding an ActivityType value requires mapping it here.
        val resource = when (activityType) {
            ActivityType.STUDENT_COMMENT, ActivityType.ANSWER, ActivityType.CORRECT -> R.drawable.activity_ask
            ActivityType.LIKE -> R.drawable.activity_like
            ActivityType.CHOICE -> R.drawable.activity_vote
            ActivityType.FEATURED -> R.drawable.activity_best
            ActivityType.MENTION -> R.drawable.activity_comment
            ActivityType.POINT_HISTORY,
            ActivityType.QUICK_POINT_LEVEL -> R.drawable.notification_quickreply
            ActivityType.QUALITY_POINT_HISTORY -> R.drawable.notification_quality
        }
        view.setImageResource(resource)
    }

    override fun getLayout(): Int = R.layout.row_activity
}
