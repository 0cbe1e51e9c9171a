/*
 * In mode 0 this reports whether a question was already notified. In any other mode it records the
 * question as notified and cancels the question's tagged pending work.
 */
package app.notification

import com.bratetra.alrovio.data.preference.CylaVanNotificationHistoryPref
import core.AppContextHolder
import work.WorkManagerProvider

class CylaVanHistoryCoroutine(
    private val questionId: Long,
    private val mode: Int
) {
    suspend fun invokeSuspend(): Any {
        // Mode 0 only reads. Other modes write the history first, then cancel work tagged, for
        // example, question-42 for id 42.
        return when (mode) {
            0 -> CylaVanNotificationHistoryPref.isNotified(questionId)
            else -> {
                CylaVanNotificationHistoryPref.addHistory(questionId)
                val controller = AppContextHolder.getInstance()
                WorkManagerProvider.getInstance(controller).cancelAllWorkByTag("question-" + questionId)
            }
        }
    }
}
