/*
 * Binds one ActivityEntity to a row_activity list row, with the ActivityType passed in choosing
 * how the message is built. The background marks read versus unread, the message comes from a
 * string or plural resource and is rendered as HTML, and the actor's avatar URL, or a default
 * drawable when the URL is empty or a placeholder name, is handed to w_2 with the image view. The
 * icon is looked up separately from the payload's own activity type and point type. The answer
 * excerpt shows only when the payload carries answer content, and the avatar gets a ClickHandler
 * built from the entity.
 */
package app.activity

import android.support.v4.media.session.GeneralUtils
import android.text.Html
import android.text.TextUtils
import android.view.View

import app.campaign.ClickHandler
import app.datetime.formatRelativeTime
import app.model.ActivityType
import app.util6.AppUtils

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ActivityEntity

import databinding.RowActivityBinding

import rr.w_2

import ur.a_2

import w5.i_2

class ActivityRowItem(
    private val userActivity: ActivityEntity,
    private val type: ActivityType
) : a_2() {

    override fun k() = R.layout.row_activity

    /**
     * The binding is cast to RowActivityBinding, so it must come from the row_activity layout that
     * k returns; any other binding throws ClassCastException.
     */
    override fun n(binding: i_2, position: Int) {
        val activityRowBinding = binding as RowActivityBinding
        val parent = activityRowBinding.root
        val parentContext = parent.context
        val title = activityRowBinding.comment
        val userImageView = activityRowBinding.userImage

        // Only a readFlag of exactly 1 counts as read; null or any other value gets the unread
        // yellow background.
        if (userActivity.readFlag != null && userActivity.readFlag == 1L) {
            parent.setBackgroundColor(parent.context.getColor(R.color.white))
        } else {
            parent.setBackgroundColor(parent.context.getColor(R.color.unread_yellow))
        }

        val contentText = activityRowBinding.content
        // A null actionUserId picks the unsubscribed-user label; otherwise actionUserName is
        // required, and a null name throws.
        val userName: String = if (userActivity.actionUserId == null) {
            AppUtils.getAppController().getString(R.string.common_unsubscribed_user)
        } else userActivity.actionUserName!!
        var text = ""
        // Most branches format a resource with the user name and GeneralUtils.t of the entity,
        // FEATURED_ANSWER and NEW_LETS_REPAY pass the name only, and the point types use plural
        // resources.
        when (type) {
            ActivityType.FOLLOW_ANSWER, ActivityType.FOLLOW_ANSWER_PREALLOCATE -> text = GeneralUtils.i(R.string.activity_answer_create, parentContext)
                    .format(userName, GeneralUtils.t(parentContext, userActivity))
            ActivityType.REVIEW_LIKE -> text = GeneralUtils.i(R.string.activity_like_create, parentContext)
                    .format(userName, GeneralUtils.t(parentContext, userActivity))
            ActivityType.CHOICE_ANSWER -> text = GeneralUtils.i(R.string.activity_choice_create, parentContext)
                    .format(userName, GeneralUtils.t(parentContext, userActivity))
            ActivityType.FEATURED_ANSWER -> text = GeneralUtils.i(R.string.activity_featured_answer_create, parentContext)
                    .format(userName)
            ActivityType.MENTION_ANSWER -> text = GeneralUtils.i(R.string.activity_mention_create, parentContext)
                    .format(userName, GeneralUtils.t(parentContext, userActivity))
            // Quantity is fixed at 1, so the same plural form is chosen for every level, and the
            // level only fills the format argument.
            ActivityType.QUICK_POINT_LEVEL_UP -> text = parentContext.resources.getQuantityString(R.plurals.notification_quick_point_level_up,
                    1,
                    userActivity.payload.quickPointLevel.toInt())
            // The point count both picks the plural form and fills the first placeholder, with the
            // user name second; for example 3 points gives quantity 3 and format arguments (3,
            // userName).
            ActivityType.QUALITY_POINT -> {
                val point = userActivity.payload.qualityPoint.toInt()
                text = parentContext.getResources().getQuantityString(R.plurals.activity_quality_point_history,
                        point,
                        point, userName)
            }
            ActivityType.QUICK_POINT -> {
                val point = userActivity.payload.quickPoint.toInt()
                text = parentContext.getResources().getQuantityString(R.plurals.activity_point_history,
                        point,
                        point, userName)
            }
            ActivityType.NEW_LETS_REPAY -> text = GeneralUtils.i(R.string.activity_lets_repay, parentContext)
                    .format(userName)
            ActivityType.RECEIVE_GIFT -> text = parentContext.getString(
                    R.string.notification_received_gift,
                    userName,
                    "",
                    GeneralUtils.t(parentContext, userActivity))
            else -> {
                // Types not listed above stop the bind here with IllegalStateException, before the
                // avatar, icon, time or answer text are set.
                throw IllegalStateException("UnKnown type of activity.")
            }
        }
        // The formatted string is parsed as HTML, so markup in the resources is rendered rather
        // than shown as plain text.
        contentText.text = Html.fromHtml(text)
        // A non-empty URL other than "missing_thumb.png" goes to w_2 through g, and anything else
        // goes to the default_userimage drawable through e, both with the same avatar view.
        if (!TextUtils.isEmpty(userActivity.actionUserImageUrl)
                && "missing_thumb.png" != userActivity.actionUserImageUrl) {
            w_2.d()
                    .g(userActivity.actionUserImageUrl)
                    .b(userImageView, null)
        } else {
            w_2.d()
                    .e(R.drawable.default_userimage)
                    .b(userImageView, null)
        }

        val activityIcon = activityRowBinding.activityIcon
        val payload = userActivity.payload
        // The icon type is looked up again from the payload's activityType and typePoint rather
        // than taken from type, and a null result from findType leaves the icon unchanged.
        when(ActivityType.findType(payload.activityType, payload.typePoint)) {
            ActivityType.FOLLOW_ANSWER -> activityIcon.setImageResource(2131230849)
            ActivityType.FOLLOW_ANSWER_PREALLOCATE -> activityIcon.setImageResource(2131230849)
            ActivityType.REVIEW_LIKE -> activityIcon.setImageResource(R.drawable.ic_activity_like)
            ActivityType.CHOICE_ANSWER -> activityIcon.setImageResource(R.drawable.ic_activity_choice)
            ActivityType.FEATURED_ANSWER -> activityIcon.setImageResource(R.drawable.ic_activity_featured)
            ActivityType.MENTION_ANSWER -> activityIcon.setImageResource(R.drawable.ic_activity_normal)
            ActivityType.QUICK_POINT_LEVEL_UP -> activityIcon.setImageResource(R.drawable.ic_activity_point)
            ActivityType.QUALITY_POINT -> activityIcon.setImageResource(R.drawable.ic_activity_quality)
            ActivityType.QUICK_POINT -> activityIcon.setImageResource(R.drawable.ic_activity_point)
            ActivityType.NEW_LETS_REPAY -> activityIcon.setImageResource(R.drawable.ic_activity_normal)
            ActivityType.RECEIVE_GIFT -> activityIcon.setImageResource(R.drawable.ic_gift)
            null -> {
            }
        }

        val time = activityRowBinding.time
        // createdAt must be non-null here, since !! throws otherwise.
        time.text = formatRelativeTime(userActivity.createdAt!!)

        // The avatar's click listener receives the entity itself and a fixed code.
        userImageView.setOnClickListener(ClickHandler(userActivity, 19))

        // The title shows only when both answer and its content are non-null; otherwise it is set
        // to GONE, so a reused row does not keep the earlier item's text.
        if (userActivity.payload.answer != null
                && userActivity.payload.answer!!.content != null) {
            title.visibility = View.VISIBLE
            title.text = userActivity.payload.answer!!.content
        } else {
            title.visibility = View.GONE
        }
    }


}
