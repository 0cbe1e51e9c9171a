/*
 * Sets the text colour of fifteen rows of the notification settings view from the push flags of
 * one settings entity captured at construction. The value passed to accept is ignored, so every
 * call repaints the rows from that same snapshot.
 */
package f3

import android.widget.TextView
import app.notification.settings.NotificationSettingsView
import com.bratetra.alrovio.data.entity.PushNotificationSettingsEntity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Colours the push rows of the settings view: an enabled push setting shows enabledColor, a
 * disabled one disabledColor. Each row is the one whose click flips that setting.
 */
class PushSettingsConsumer(
    private val view: NotificationSettingsView,
    private val enabledColor: Int,
    private val disabledColor: Int,
    private val settings: PushNotificationSettingsEntity,
) : Consumer<Any> {

    override fun accept(value: Any) {
        with(view) {
            // Each line pairs one row with one flag, exactly as written. For example, questionRow
            // gets enabledColor when aiAnswer is true and disabledColor when it is false.
            colour(questionRow, settings.aiAnswer)
            colour(chatRow, settings.answer)
            colour(followRow, settings.mention)
            colour(noticeRow, settings.questionersAnswer)
            colour(reportRow, settings.othersAnswer)
            colour(deleteRow, settings.like)
            colour(blockRow, settings.cylaVan)
            colour(languageRow, settings.remind)
            colour(themeRow, settings.info)
            colour(privacyRow, settings.pointHistory)
            colour(accountRow, settings.choice)
            colour(emailRow, settings.answerSuggestion)
            colour(pushRow, settings.pleaseRespond)
            colour(soundRow, settings.receivedGift)
            colour(vibrationRow, settings.createdQuestionToFollower)
        }
    }

    private fun colour(row: TextView?, enabled: Boolean) {
        // A null row is skipped, and the other rows are still coloured.
        row?.setTextColor(if (enabled) enabledColor else disabledColor)
    }
}
