/*
 * Reads one launch value of QuestionDetailActivity, chosen by kind, and supplies a default when
 * the intent lacks it. Only the final parcelable branch can return null. Kinds 11, 12, 14 and 15
 * read nothing: they hide the progress container and return Unit. QuestionDetailHandler calls
 * kinds 12 and 15 after a question loads.
 */
package app.answer2

import androidx.core.content.IntentCompat
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.ui.questiondetail.FeedbackType
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailActivity
import executors.ViewUtils

class IntentExtraReader(
    private val activity: QuestionDetailActivity,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? =
        when (kind) {
            // A default applies only when the key is absent; for example, kind 4 falls back to
            // "toHome", kind 6 to true and kind 7 to 0.
            0 -> activity.intent.action ?: ""
            1 -> activity.intent.dataString ?: ""
            2 -> activity.intent.getBooleanExtra("isCountryQuestion", false)
            3 -> activity.intent.getLongExtra("activityId", -1L)
            4 -> activity.intent.getStringExtra("questionId") ?: "toHome"
            5 -> activity.intent.getBooleanExtra("showDialog", false)
            6 -> activity.intent.getBooleanExtra("isQuickPointDescribed", true)
            7 -> activity.intent.getLongExtra("hasQuickPoint", 0L)
            // Kinds 8, 9, 10, 13 and 16 to 18 read through extras.get and a nullable cast. A
            // missing bundle or key gives the default, but a value of another type throws
            // ClassCastException.
            8 ->
                activity.intent.extras?.get("is_awaiting") as Boolean? ?: false
            9 ->
                activity.intent.extras?.get("question_type_id") as Int? ?: -1
            10 ->
                activity.intent.extras?.get("open_from") as String? ?: ""
            11 -> {
                ViewUtils.hide(activity.binding.progressContainer)
                Unit
            }
            12 -> {
                ViewUtils.hide(activity.binding.progressContainer)
                Unit
            }
            13 ->
                activity.intent.extras?.get("feed_position") as Int? ?: -1
            14 -> {
                ViewUtils.hide(activity.binding.progressContainer)
                Unit
            }
            15 -> {
                ViewUtils.hide(activity.binding.progressContainer)
                Unit
            }
            16 ->
                activity.intent.extras?.get("user_name") as String? ?: ""
            17 ->
                activity.intent.extras?.get("notification_id") as Int? ?: -1
            18 ->
                activity.intent.extras?.get("lok_key") as String? ?: ""
            19 ->
                activity.intent.getBooleanExtra("should_mask_answers", false)
            20 ->
                activity.intent.getBooleanExtra("should_show_feedback_buttons", false)
            // A missing feedback_type gives FeedbackType.None.instance.
            21 ->
                activity.intent.getParcelableExtra<FeedbackType>("feedback_type")
                    ?: FeedbackType.None.instance
            else -> {
                // Any kind above 21 or below 0 reads the "question" parcelable, and the result is
                // null when it is absent.
                IntentCompat.getParcelableExtra(
                    activity.intent,
                    "question",
                    QuestionEntity::class.java,
                )
            }
        }
}
