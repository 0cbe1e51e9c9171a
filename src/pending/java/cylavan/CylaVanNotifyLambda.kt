/*
 * Tracks which questions have had their reminder delivered. One function checks the history; the
 * other records a question in it and then cancels that question's queued work by tag.
 */
package cylavan

import com.bratetra.alrovio.data.preference.CylaVanNotificationHistoryPref
import app.appcontext.AppControllers
import app.operations.OperationLauncher
import app.result.WorkManagerImpl
import app.taskexec.WorkBlock

internal suspend fun isCylaVanNotified(questionId: Long) =
    CylaVanNotificationHistoryPref.isNotified(questionId)

internal suspend fun addCylaVanHistoryAndCancel(questionId: Long) = run {
    CylaVanNotificationHistoryPref.addHistory(questionId)
    val controller = AppControllers.get()
    val workManagerImpl = WorkManagerImpl.getInstance(controller)
    // For example, question id 42 gives the tag "question-42".
    val tag = "question-$questionId"
    // Cancels the work tagged for this question on the serial task executor.
    OperationLauncher.launchOperation(
        workManagerImpl.configuration.tracer,
        "CancelWorkByTag_$tag",
        workManagerImpl.taskExecutor.serialTaskExecutor,
        WorkBlock(workManagerImpl, tag, 1)
    )
}
