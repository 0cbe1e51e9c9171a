package app.coroutines3

import app.changepassword.AccountSettingActions
import com.bratetra.alrovio.data.preference.UserPref
import app.accountsetting.SyncSource
import kotlinx.coroutines.rx3.await
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.coroutines.PrefQueryLambda
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.CylaVanNotificationHistoryPref
import com.bratetra.alrovio.data.preference.CylaVanNotificationScheduledPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.data.worker.cylavan.CylaVanNotificationWorker
import cylavan.CylaVanNotifier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

/**
 * Loads the current user's profile through the repository's Rx API, awaited as a suspend call, and
 * stores it in accountSettingState; any exception from UserPref.getUser(), the request or the
 * state update is caught and reported through onError instead of propagating.
 */
internal suspend fun fetchAccountProfile(viewModel: SyncSource, onError: AccountSettingActions) {
    runCatching {
        val profile = viewModel.repository.api.getProfile(UserPref.getUser().id).await().profile
        viewModel.accountSettingState.setValue(profile)
    }.onFailure {
        onError.invoke()
    }
}

/**
 * Each guard below returns early, so a reminder is enqueued only when no cylaVan answer is given,
 * the question is open, some answer lacks a stampId, the question belongs to the prefs user, and
 * both preference checks are false.
 */
internal suspend fun scheduleCylaVan(
    cylaVan: AnswerEntity?,
    question: QuestionEntity,
    answers: ArrayList<AnswerEntity>,
    prefs: UserPrefEntity
) {
    if (cylaVan != null) {
        return
    }
    if (question.close) {
        return
    }
    // An empty answers list makes any() false, so nothing is scheduled.
    if (!answers.any { it.stampId.isNullOrEmpty() }) {
        return
    }
    val user = question.user
    if (user == null || prefs.id != user.id) {
        return
    }
    // The preference read runs on Dispatchers.IO to keep storage access off the caller's thread.
    val notified = withContext(Dispatchers.IO) { CylaVanNotificationHistoryPref.isNotified(question.id) }
    if (notified) {
        return
    }
    // The block's result is cast to Boolean, so a result of any other type throws
    // ClassCastException here.
    val scheduled = withContext(Dispatchers.IO, PrefQueryLambda(13)) as Boolean
    if (scheduled) {
        return
    }
    // The flag is set before the request is built, so it stays set even if the overflow check
    // in setInitialDelay throws.
    CylaVanNotificationScheduledPref.hasScheduledNotify = true
    val builder = OneTimeWorkRequest.Builder(CylaVanNotificationWorker::class.java)
    // For question id 42 the tag is "question-42", which lets the work be looked up per question.
    val tag = "question-" + question.id
    builder.addTag(tag)
    val delay = CylaVanNotifier.reminderDelaySeconds
    val unit = TimeUnit.SECONDS
    // The delay is in seconds (WorkManager's setInitialDelay stores it in milliseconds and
    // rejects a delay that would overflow).
    builder.setInitialDelay(delay, unit)
    // The worker reads the question id as a Long under the key "question_id".
    val pair = "question_id" to question.id
    val dataBuilder = Data.Builder()
    dataBuilder.putLong(pair.first, pair.second)
    builder.setInputData(dataBuilder.build())
    val request = builder.build()
    val controller = AppController.instance
    // A plain enqueue is not unique work, so repeat scheduling is held off only by the preference
    // checks above.
    WorkManager.getInstance(controller).enqueue(request)
}
