package app.notification.settings

import android.view.View

/**
 * Click handler of every row of the settings view; [kind] picks the one flag a click flips (the
 * same numbering as the other settings screen's SettingsClickListener). Mail kinds are 0, 2, 4, 9,
 * 11, 12, 14, 16, 18, 21 and 23; every other kind flips a push flag. The flag is flipped first,
 * then the settings are emitted to their consumer, which sends them to the fragment.
 */
class FooterFetchLambda(
    val view: NotificationSettingsView,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val push = view.pushSettings
        val mail = view.mailSettings
        when (kind) {
            0 -> mail.info = !mail.info
            1 -> push.pointHistory = !push.pointHistory
            2 -> mail.pointHistoryActivity = !mail.pointHistoryActivity
            3 -> push.choice = !push.choice
            4 -> mail.choiceActivity = !mail.choiceActivity
            5 -> push.answer = !push.answer
            6 -> push.answerSuggestion = !push.answerSuggestion
            7 -> push.pleaseRespond = !push.pleaseRespond
            8 -> push.receivedGift = !push.receivedGift
            9 -> mail.giftActivity = !mail.giftActivity
            10 -> push.createdQuestionToFollower = !push.createdQuestionToFollower
            11 -> mail.createdQuestionToFollower = !mail.createdQuestionToFollower
            12 -> mail.answerActivity = !mail.answerActivity
            13 -> push.mention = !push.mention
            14 -> mail.mentionActivity = !mail.mentionActivity
            15 -> push.questionersAnswer = !push.questionersAnswer
            16 -> mail.questionersAnswerActivity = !mail.questionersAnswerActivity
            17 -> push.othersAnswer = !push.othersAnswer
            18 -> mail.othersAnswerActivity = !mail.othersAnswerActivity
            19 -> push.like = !push.like
            20 -> push.aiAnswer = !push.aiAnswer
            21 -> mail.likeActivity = !mail.likeActivity
            22 -> push.cylaVan = !push.cylaVan
            23 -> mail.cylaVanActivity = !mail.cylaVanActivity
            24 -> push.remind = !push.remind
            else -> push.info = !push.info
        }
        when (kind) {
            0, 2, 4, 9, 11, 12, 14, 16, 18, 21, 23 ->
                view.mailSettingsSingle.subscribe(view.mailSettingsConsumer)
            else -> view.pushSettingsSingle.subscribe(view.pushSettingsConsumer)
        }
    }
}
