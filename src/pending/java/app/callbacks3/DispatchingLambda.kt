/*
 * Runs one of several three-argument callbacks, chosen by `kind`, with `captured` cast to the
 * object that callback works on. Kind 1 handles opening a search result: it decides whether the
 * question is masked for users without premium features, advances the masking rotation shared in
 * `AppController`, posts analytics events, starts a background task for a non-blank query, and
 * then opens the question detail screen. Kinds 5 and 6 record per-line edits in the two correction
 * screens. Any other kind does nothing and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.callbacks3

import app.analytics.AnalyticsEvent
import app.analytics.SearchTab
import com.bratetra.alrovio.AppController
import background.BackgroundTask
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.correction.CorrectionActivity
import com.bratetra.alrovio.ui.correction.CorrectionEditActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailIntents
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import questions.QuestionItem
import ui.search.result.SearchResultFragment
import tracking.AppUtils

/**
 * `captured` must match `kind`: a SearchResultFragment for 1, a CorrectionActivity for 5 and a
 * CorrectionEditActivity for 6, otherwise the cast throws ClassCastException.
 */
class DispatchingLambda(
    val captured: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * For kind 1 the arguments are screen index, QuestionItem and source tab index; for kinds 5
     * and 6 they are line number, edited text and original text.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        1 -> {
            val fragment = captured as SearchResultFragment
            val layoutIndexState = fragment.tabPosition
            val screenIndex = p1 as Int
            val question = p2 as QuestionItem
            val sourceTabIndex = p3 as Int
            val currentTab =
                if (fragment.reliabilityMode.value as Boolean) SearchTab.RELIABILITY else SearchTab.DEFAULT

            // Free users see a question masked if it was already masked, or if it is new and falls on every third slot.
            val maskedForUnpremium = if (!UserPref.eligiblePremiumFeatures()) {
                // This is evaluated before the rotation below changes `count`, so it sees the
                // state as it was before this tap.
                val controller = AppController.instance
                val questionId = question.entity.id
                controller.seenIds.contains(questionId) ||
                    !controller.pendingIds.contains(questionId) && controller.count == 2
            } else {
                false
            }

            val appController = AppController.instance
            val entity = question.entity
            val questionId = entity.id
            // Only a question found in neither set advances the rotation, so reopening a known
            // question leaves `count` unchanged. Starting from 0, the first two new questions go
            // to `pendingIds` and the third, with count 2, goes to `seenIds`.
            if (!appController.seenIds.contains(questionId) && !appController.pendingIds.contains(questionId)) {
                if (appController.count == 2) {
                    appController.seenIds.add(questionId)
                } else {
                    appController.pendingIds.add(questionId)
                }
                // The modulo keeps `count` in 0..2, so the cycle repeats every three new
                // questions.
                appController.count = (appController.count + 1) % 3
            }

            // A null `answersCount` is reported as 0, and `streamId` follows the same tab choice
            // as `selectTab`.
            AppUtils.postEvent(
                AnalyticsEvent(
                    AnalyticsEvent.Params(
                        "send_open_question_detail",
                        (layoutIndexState.value as Number).toInt(),
                        fragment.getViewModel().currentQuery,
                        sourceTabIndex,
                        screenIndex,
                        selectTab = currentTab.name.lowercase(Locale.ROOT),
                        questionId = entity.id,
                        answersCount = entity.answersCount?.toInt() ?: 0,
                        streamId = if (currentTab == SearchTab.RELIABILITY) "reliability" else "normal"
                    )
                )
            )
            // The masked event is posted only after the open event, and only for users without
            // premium features.
            if (maskedForUnpremium) {
                AppUtils.postEvent(
                    AnalyticsEvent(
                        AnalyticsEvent.Params(
                            "send_masked_result_showed",
                            (layoutIndexState.value as Number).toInt()
                        )
                    )
                )
            }

            val vm = fragment.getViewModel()
            val query = vm.currentQuery
            // With a blank query no background task is started, but the detail screen still opens.
            if (query.isNotBlank()) {
                vm.launch(
                    Dispatchers.IO,
                    block = BackgroundTask(vm, query, null, 13) as suspend CoroutineScope.() -> Unit
                )
            }
            // The intent carries the masking decision made above, so the detail screen uses the
            // same decision that was reported.
            fragment.startActivity(
                QuestionDetailIntents.createIntent(
                    fragment.requireContext(),
                    question.entity,
                    "search",
                    screenIndex,
                    -4,
                    maskedForUnpremium,
                    true
                )
            )
        }
        5 -> {
            val activity = captured as CorrectionActivity
            val editedEditTexts = activity.editedEditTexts
            val lineNo = p1 as Int
            val editedText = p2 as String
            val originalText = p3 as String
            // When the text is back to its original value, the line's entry is removed and
            // observers are notified only if an entry existed. Any other text is stored and always
            // notified, with the activity's own map passed to `setValue`.
            if (editedText == originalText) {
                if (activity.editedTexts.containsKey(lineNo)) {
                    activity.editedTexts.remove(lineNo)
                    editedEditTexts.setValue(activity.editedTexts)
                }
            } else {
                activity.editedTexts[lineNo] = editedText
                editedEditTexts.setValue(activity.editedTexts)
            }
            Unit
        }
        // This uses the same edit tracking as kind 5, applied to CorrectionEditActivity.
        6 -> {
            val activity = captured as CorrectionEditActivity
            val editedEditTexts = activity.editedEditTexts
            val lineNo = p1 as Int
            val editedText = p2 as String
            val originalText = p3 as String
            if (editedText == originalText) {
                if (activity.editedTexts.containsKey(lineNo)) {
                    activity.editedTexts.remove(lineNo)
                    editedEditTexts.setValue(activity.editedTexts)
                }
            } else {
                activity.editedTexts[lineNo] = editedText
                editedEditTexts.setValue(activity.editedTexts)
            }
            Unit
        }
        else -> Unit
    }
}
