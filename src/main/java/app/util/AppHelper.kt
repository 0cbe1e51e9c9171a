/*
 * Static helpers answer ownership questions about questions and answers by comparing user ids with
 * the stored current user, and build display text for activity entries and string resources. Some
 * helpers only hand work to WorkManager: thread actions go to QuestionDetailWorker, and push
 * tokens go to RegisterTokenWorker. The registration path also sends a Puree funnel log.
 * setTextIfChanged only touches a TextView when its text really differs. None of the helpers keeps
 * state of its own, so they can be called in any order.
 */
package app.util

import android.content.Context
import android.content.Intent
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import timber.log.Timber
import android.text.Spanned
import android.text.TextUtils
import android.widget.TextView
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ActivityEntity
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.worker.questiondetail.QuestionDetailWorker
import com.bratetra.alrovio.data.worker.registertoken.RegisterTokenWorker
import com.bratetra.alrovio.ui.loggedout.LoggedOutHomeActivity
import app.country.LanguageRegistry
import io.reactivex.rxjava3.core.Single
import app.funnel.PermissionRequestFunnelLogs
import com.cookpad.puree.Puree

/**
 * Static utility methods. The members that only library code reaches stand in
 * AppHelperLibraryParts.kt.
 */
abstract class AppHelper {

    companion object {

        /**
         * 対象の[answer]がカレントユーザーの回答かどうかを判断する
         *
         * @param [answer] 判断対象回答
         */
        @JvmStatic
        fun isAnswerByCurrentUser(answer: AnswerEntity): Boolean {
            // Both the user and its id must be non-null before the comparison counts, so an answer
            // with no user or no user id is never treated as the current user's.
            val answeredUser = answer.answeredUser
            return answeredUser?.id != null && answeredUser.id == UserPref.user.id
        }

        /**
         * 対象の[question]がカレントユーザーの質問かどうかを判断する
         *
         * @param [question] 判断対象質問
         */
        @JvmStatic
        fun isQuestionByCurrentUser(question: QuestionEntity): Boolean {
            // There is no null guard here, unlike isAnswerByCurrentUser: a missing user gives a
            // null id, which is compared as is with the current user's id.
            return question.user?.id == UserPref.user.id
        }

        /**
         * [answer]が[question]の投稿者による回答かどうかを判断する
         */
        @JvmStatic
        fun isAnsweredByQuestioner(question: QuestionEntity, answer: AnswerEntity): Boolean {
            // Both users must be present, otherwise the result is false. Their ids are then
            // compared with ==, so two null ids count as equal.
            if (question.user != null && answer.answeredUser != null) {
                return question.user?.id == answer.answeredUser?.id
            }
            return false
        }

        /**
         * The check is case-sensitive: "GET" and "HEAD" give false, while "get", "POST" or "" give
         * true.
         */
        @JvmStatic
        fun isNotGetOrHead(method: String): Boolean {
            val result =
                 (method != "GET" && method != "HEAD")
            return  result
        }

        /**
         * RegisterTokenWorker に[token]を渡して登録し、通知登録のイベントを送る
         */
        /**
         * Closes, deletes or reopens ([action] "close", "delete" or "reOpen") the question [questionId]: the
         * question dialogs hand it to QuestionDetailWorker, which calls the server and shows the outcome.
         */
        @JvmStatic
        fun handleThreadAction(questionId: Long, action: String) {
            // The request is enqueued with plain enqueue, not unique work, so repeated calls for
            // the same question each run.
            val inputData = Data.Builder().putLong("question_id", questionId).putString("action", action).build()
            val request = OneTimeWorkRequest.Builder(QuestionDetailWorker::class.java).setInputData(inputData).build()
            WorkManager.getInstance(AppController.instance).enqueue(request)
        }

        @JvmStatic
        fun registerPushToken(context: Context, token: String) {
            // The input data holds one entry, "token". Data.Builder.put takes an untyped value,
            // which is why the pairs are looped over instead of calling putString.
            Timber.d("sendTokenToKuma")
            val requestBuilder = OneTimeWorkRequest.Builder(RegisterTokenWorker::class.java)
            val pairs = arrayOf("token" to token)
            val dataBuilder = Data.Builder()
            for (pair in pairs) {
                dataBuilder.put(pair.first, pair.second)
            }
            val inputData = dataBuilder.build()
            requestBuilder.setInputData(inputData)
            val controller = AppController.instance
            val workManager = WorkManager.getInstance(controller)
            // Unique work under RegisterTokenWorker.TAG with REPLACE cancels any pending
            // registration and keeps only the newest token.
            workManager.enqueueUniqueWork(RegisterTokenWorker.TAG, ExistingWorkPolicy.REPLACE, requestBuilder.build())
            val permissionCheckState = UserPref.getPermissionCheckState()
            // The funnel log is sent right after enqueuing, not after the worker succeeds. It
            // carries how many times the permission description was displayed.
            Puree.send(
                PermissionRequestFunnelLogs(
                    "registeredNotification", "3",
                    permissionCheckState.descriptionDisplayedCount.toString()
                )
            )
        }

        @JvmStatic
        fun checkComponentReturn(`object`: Any?) {
            // Turns a null return into an NPE with a fixed message; any non-null value passes
            // silently.
            if (`object` == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable component method")
            }
        }

        @JvmStatic
        fun checkProvidesReturn(`object`: Any?) {
            // Same check as checkComponentReturn, differing only in the exception message.
            if (`object` == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        @JvmStatic
        fun boldPlaceholders(i: Int, context: Context): String {
            // The resource text has its positional placeholders 1 to 3 wrapped in bold tags, so
            // "Hi %1$s" becomes "Hi <b>%1$s</b>". Arguments are not filled in here.
            var text = context.getString(i)

            text = text.replace(
                "%1\$s",
                "<b>%1\$s</b>"
            )

            if (text.contains("%2\$s")) {
                text = text.replace(
                    "%2\$s",
                    "<b>%2\$s</b>"
                )
            }

            if (text.contains("%3\$s")) {
                text = text.replace(
                    "%3\$s",
                    "<b>%3\$s</b>"
                )
            }

            return text
        }

        @JvmStatic
        fun createLoggedOutHomeIntent(context: Context): Intent {
            val intent = Intent(context, LoggedOutHomeActivity::class.java)
            // CLEAR_TASK takes effect together with NEW_TASK, so the existing task is wiped and
            // back navigation cannot return to earlier screens.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            return intent
        }

        @JvmStatic
        fun buildActivityText(context: Context, activity: ActivityEntity): String {

            // Stays empty when no branch assigns it, for example when there is no type and the
            // activity is not a "Like", or a WhatsayQuestion has no keywords.
            var text = ""
            var type = activity.payload.type ?: ""
            var keywords = activity.payload.keywords ?: listOf()

            val content = activity.payload.content ?: ""
            val differenceKeywordSeparator =
                " " + context.getString(R.string.editingQuestion_template_difference_conjunction) + " "

            // With no question type, only "Like" activities show the raw content.
            if (TextUtils.isEmpty(type)) {
                if (activity.payload.activityType == "Like") {
                    text = content
                }
            } else {
                when (type) {
                    "WhatsayQuestion" -> if (keywords.isNotEmpty()) {
                        // An unknown languageId throws IllegalArgumentException rather than
                        // producing text.
                        val target = LanguageRegistry.languages[activity.payload.languageId.toString()]
                            ?: throw IllegalArgumentException("Unknown language_id:" + activity.payload.languageId)
                        text = context.getString(R.string.questions_show_whatsay)
                            .format(keywords[0].name, context.getString(target.resourceId))

                    }

                    "ChoiceQuestion" ->
                        text = context.getString(R.string.questions_show_choice)
                            .format(content)

                    "ExampleQuestion" ->
                        text = context.getString(R.string.questions_show_example)
                            .format(keywords[0].name)

                    "DifferenceQuestion" -> {
                        // Keywords are joined with the conjunction string padded by spaces: two
                        // keywords A and B with conjunction X give "A X B". Only 2 to 5 keywords
                        // are handled; any other count throws IllegalStateException.
                        text = when (keywords.size) {
                            2 -> context.getString(R.string.questions_show_difference).format(keywords[0].name + differenceKeywordSeparator + keywords[1].name)
                            3 -> context.getString(R.string.questions_show_difference).format(keywords[0].name + differenceKeywordSeparator + keywords[1].name + differenceKeywordSeparator + keywords[2].name)
                            4 -> context.getString(R.string.questions_show_difference).format(keywords[0].name + differenceKeywordSeparator + keywords[1].name + differenceKeywordSeparator + keywords[2].name + differenceKeywordSeparator + keywords[3].name)
                            5 -> context.getString(R.string.questions_show_difference).format(keywords[0].name + differenceKeywordSeparator + keywords[1].name + differenceKeywordSeparator + keywords[2].name + differenceKeywordSeparator + keywords[3].name + differenceKeywordSeparator + keywords[4].name)
                            else -> throw IllegalStateException("Unknown question type: $type")
                        }
                    }

                    "MeaningQuestion" ->
                        text = context.getString(R.string.questions_show_meaning)
                            .format(keywords[0].name)

                    "CountryQuestion",
                    "FreeQuestion" ->
                        text = content

                    "MyPronounceQuestion" ->
                        text = context.getString(R.string.questions_show_mypronounce)

                    "YouPronounceQuestion" ->
                        text = context.getString(R.string.questions_show_youpronounce)
                            .format(keywords[0].name)

                    else -> throw IllegalStateException("Unknown question type: $type")
                }
            }

            // 30文字を超えれば省略
            return if (text.length > 30) {
                text.substring(0, 30) + "..."
            } else {
                text
            }
        }

        @JvmStatic
        fun getFeaturedSortOrder(question: QuestionEntity, answer: AnswerEntity): Int {
            // Gives 0 when the question has a cylaVanId, when it belongs to the current user, or
            // when the answer's id equals the then-null cylaVanId; every other case gives 8.
            return if (isQuestionByCurrentUser(question) && question.cylaVanId == null) {
                0
            } else if (question.cylaVanId != null) {
                0
            } else if (question.cylaVanId == answer.id) {
                0
            } else {
                8
            }
        }

        @JvmStatic
        fun setTextIfChanged(
            view: TextView,
            text: CharSequence?
        ) {
            val oldText = view.text
            // This is a fast exit for the same instance, or for clearing a view that is already
            // empty.
            if (text === oldText || text == null && oldText.isEmpty()) {
                return
            }
            // Spanned text is compared with equals as a whole, because comparing characters alone
            // would miss span differences.
            if (text is Spanned) {
                if (text == oldText) {
                    return
                }
            } else if ((text == null) == (oldText == null)) {
                if (text == null) {
                    return
                }
                // Plain text of equal length is compared character by character, and the method
                // returns as soon as every position matches. Differing lengths or a mismatch fall
                // through to the assignment.
                if (text.length == oldText.length) {
                    var i = 0
                    while (true) {
                        if (i >= text.length) {
                            return
                        }
                        if (text[i] != oldText[i]) {
                            break
                        }
                        i++
                    }
                }
            }
            // The text is only reached when it differs, which avoids needless TextView updates
            // such as layout passes or moving the cursor.
            view.text = text
        }

    }
}
