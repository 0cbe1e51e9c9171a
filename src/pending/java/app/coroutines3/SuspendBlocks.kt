package app.coroutines3

import app.changepassword.AccountSettingActions
import appcontext.AppControllerProvider
import billing.BillingQueryTask
import billing.BillingRepository
import billing.BillingTask
import cache.BillingCache
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.entity.SubscriptionState
import com.bratetra.alrovio.data.entity.SubscriptionStateResponseEntity
import com.bratetra.alrovio.data.preference.CylaVanNotificationScheduledPref
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.data.worker.cylavan.CylaVanNotificationWorker
import cylavan.CylaVanCheckTask
import cylavan.CylaVanNotifier
import lambdas.IoTask
import app.callbacks2.ProfileViewModel
import storage.StorageTask
import subscription.SubscriptionChecker
import executors.ViewUtils
import work.InputDataBuilder
import workimpl.WorkManagers
import workrequest.WorkRequestBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

internal suspend fun updateSubscriptions(checker: SubscriptionChecker) {
    try {
        val response = withContext(Dispatchers.IO, BillingTask(checker.viewModel, null, 5)) as SubscriptionStateResponseEntity
        val subscriptions = response.subscriptions
        val previousState = withContext(Dispatchers.IO, IoTask(2, null, 3)) as SubscriptionState
        var currentState = SubscriptionState.None
        if (subscriptions.isNotEmpty()) {
            // The last subscription in the list decides the current state. With no subscriptions
            // the state stays None.
            val entity = subscriptions.last()
            currentState = entity.enumState
            withContext(Dispatchers.IO, StorageTask(entity, null, 6))
        }
        // Payment callbacks fire only for non-expired states, and recovery is reported only when
        // the state moves from a payment issue to active. The alert is hidden only when the state
        // is expired.
        if (!currentState.isExpired()) {
            if (currentState.hasPaymentIssue()) {
                checker.requireFragment().onPaymentIssue()
                return
            }
            if (previousState.hasPaymentIssue() && currentState.isActive()) {
                checker.requireFragment().onPaymentRecovered()
            }
            return
        }
        ViewUtils.hide(checker.requireFragment().binding.alertView)
    } catch (th: Throwable) {
        // Failures while checking the subscription state are ignored
    }
}

internal suspend fun fetchAccountProfile(viewModel: ProfileViewModel, onError: AccountSettingActions) {
    runCatching {
        val profile = viewModel.userRepository.getUser(UserPref.getUser().id)
        viewModel.profile.setValue(profile)
    }.onFailure {
        onError.invoke()
    }
}

internal suspend fun scheduleCylaVan(
    cylaVan: AnswerEntity?,
    question: QuestionEntity,
    answers: ArrayList<AnswerEntity>,
    prefs: UserPrefEntity
) {
    // A notification is scheduled only for an open question owned by the current user, with no
    // featured answer and at least one unstamped answer, that has not already been notified or
    // scheduled.
    if (cylaVan != null) {
        return
    }
    if (question.close) {
        return
    }
    if (!answers.any { it.stampId.isNullOrEmpty() }) {
        return
    }
    val user = question.user
    if (user == null || prefs.id != user.id) {
        return
    }
    val notified = withContext(Dispatchers.IO, CylaVanCheckTask(question.id, 0, null)) as Boolean
    if (notified) {
        return
    }
    val scheduled = withContext(Dispatchers.IO, IoTask(2, null, 13)) as Boolean
    if (scheduled) {
        return
    }
    // The flag is set before the request is built, so it stays set even if the overflow check
    // below throws.
    CylaVanNotificationScheduledPref.hasScheduledNotify = true
    val builder = WorkRequestBuilder(CylaVanNotificationWorker::class.java)
    // The per-question tag, for example "question-42", identifies this question's work.
    val tag = "question-" + question.id
    builder.tags.add(tag)
    val delay = CylaVanNotifier.DELAY
    val unit = TimeUnit.SECONDS
    // DELAY is in seconds and is stored in milliseconds, so 60 becomes 60000.
    builder.workSpec.initialDelay = unit.toMillis(delay)
    // Rejects delays where the current time plus the delay would overflow a Long.
    if (Long.MAX_VALUE - System.currentTimeMillis() <= builder.workSpec.initialDelay) {
        throw IllegalArgumentException("The given initial delay is too large and will cause an overflow!")
    }
    val pair = "question_id" to question.id
    val dataBuilder = InputDataBuilder(0)
    dataBuilder.put(pair.second, pair.first)
    builder.workSpec.input = dataBuilder.build()
    val request = builder.build()
    val controller = AppControllerProvider.get()
    WorkManagers.getInstance(controller).enqueue(request)
}

internal suspend fun refreshProducts(scope: CoroutineScope, repository: BillingRepository) {
    // Both requests start before either is awaited, so they run concurrently.
    val offerProducts = scope.async(block = BillingTask(repository, null, 1))
    val allProducts = scope.async(block = BillingTask(repository, null, 0))
    BillingCache.offerProducts = offerProducts.await()
    BillingCache.allProducts = allProducts.await()
    repository.offerProducts.setValue(BillingCache.offerProducts)
    repository.allProducts.setValue(BillingCache.allProducts)
}

internal suspend fun collectFinal(scope: CoroutineScope, repository: BillingRepository) {
    val first = scope.async(Dispatchers.IO, block = BillingQueryTask(repository, null, 0))
    val second = scope.async(Dispatchers.IO, block = BillingQueryTask(repository, null, 1))
    // The first query's results come before the second's in the combined list.
    val combined = first.await() + second.await()
    repository.combinedProducts.setValue(combined)
}
