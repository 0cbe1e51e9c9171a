/*
 * Drives a question feed screen. It loads priority and normal questions for the feed described by
 * feedInfoModel, lays them out in the view with section headers, an optional premium introduction
 * and a native ad, and appends further pages on demand. Full loads and refreshes run in loadingJob
 * and page fetches run in paginateJob. paginateFeed returns early while either job is active, so a
 * page is never appended into a list being rebuilt. isPremiumUser is set in attachView, decides
 * the introduction and is passed to each ad slot, while the page counter in paginationModel is
 * saved to a Bundle, restored from it and reset on refresh.
 */
package com.bratetra.alrovio.ui.home.feed

import android.os.Bundle

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.data.remoteconfig.RandomFeedKonfig
import com.bratetra.alrovio.ui.home.feed.domain.model.FeedInfoModel
import com.bratetra.alrovio.ui.home.feed.domain.model.FeedKindModel
import com.bratetra.alrovio.ui.home.feed.domain.model.NormalQuestionModel
import com.bratetra.alrovio.ui.home.feed.domain.model.PaginationModel
import com.bratetra.alrovio.ui.home.feed.domain.model.PriorityQuestionModel
import com.bratetra.alrovio.ui.home.feed.domain.model.QuestionFilterModel
import com.bratetra.alrovio.ui.home.feed.domain.usecase.QuestionsRepository
import com.bratetra.alrovio.util.coroutine.MainThreadCoroutineScope
import com.bratetra.alrovio.util.extension.EMPTY_JOB
import com.bratetra.alrovio.util.extension.await
import com.bratetra.alrovio.util.extension.withAsync

import j.U

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import n.j.c_2

import retrofit2.Call

class FeedPresenter(
    private val view: FeedContract.View,
    private val repository: QuestionsRepository,
    private val feedInfoModel: FeedInfoModel
    ) : FeedContract.Presenter, MainThreadCoroutineScope by MainThreadCoroutineScope.Delegate() {

  /**
   * Tracks the last normal-question page shown; paginateFeed requests the page after it.
   */
  private val paginationModel = PaginationModel()

  /**
   * Stays false when reading the user fails, so the introduction and ads are treated as for a
   * non-premium user.
   */
  var isPremiumUser = false

  var filter: QuestionFilterModel? = null // In-Memory filter

  /**
   * Both jobs are replaced on each launch and cancelled together in onPause and refreshFeed.
   */
  private var loadingJob: Job = EMPTY_JOB
  private var paginateJob: Job = EMPTY_JOB

  private val compositeSubscription = c_2()

  companion object {

    // Bundle key for the page counter.
    const val CURRENT_PAGE = "current_page"
  }

  override fun attachView(id: Long, kind: FeedKindModel) {
    launch {
      try {
        // A failure here only skips the premium setup; the feed load below still runs.
        val userPrefEntity = getUser()
        isPremiumUser = userPrefEntity.isPremium

        if (UserPref.isPremium) {
          view.removeAllNormalAds()
        }
      } catch (e: Exception) {
        // Implicit non-premium user. Ignore
      }
      // Loading only into an empty view keeps the items already shown when the view is attached
      // again.
      if (view.isEmpty()) {
        loadFeed(id, kind)
      }
    }
  }

  override fun detachView() {
    view.saveScrollState()
  }

  suspend fun getUser(): UserPrefEntity = withAsync(FeedPresenterGetUserClosure2())

  override fun onPause() {
    // OnPause() Cancel All Job
    loadingJob.cancel()
    // A cancelled job lands in its empty CancellationException branch and never stops the
    // indicator, so it is stopped here instead.
    paginateJob.cancel()
    compositeSubscription.a()
    clearJob()

    view.stopRefreshIndicator()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    outState?.putLong(CURRENT_PAGE, paginationModel.currentPage)
  }

  override fun restoreInstanceState(savedInstanceState: Bundle) {
    savedInstanceState?.let {
      // -1 marks a missing key, so the counter keeps its value unless a page was saved, e.g. a
      // saved 3 restores page 3.
      val currentPage = it.getLong(CURRENT_PAGE, -1)
      if (currentPage != -1L) {
        // Update pagination
        paginationModel.currentPage = currentPage
      }
    }
  }

  override fun refreshFeed(id: Long, kind: FeedKindModel) {
    // Cancelling first stops a stale load or page from adding items to the list this refresh is
    // about to clear.
    loadingJob.cancel()
    paginateJob.cancel()

    loadingJob = launch {
      try {
        view.startRefreshIndicator()
        val questions = refreshFeed()
        // Items are cleared only after the new data arrived, so a failed refresh leaves the old
        // feed on screen.
        view.removeAllItem()
        paginationModel.reset()
        onLoadFeed(questions.first, questions.second, id, kind)
      } catch (e: CancellationException) {
      } catch (e: Exception) {
        view.showMessage(R.string.error_common_message)
        view.stopRefreshIndicator()
      }
    }
  }

  override fun loadFeed(id: Long, kind: FeedKindModel) {
    // id and kind only feed this check and the introduction rule; the data itself is fetched for
    // feedInfoModel.
    if (shouldLoadFeed(id, kind, filter).not()) return // Filter unchanged

    loadingJob = launch {
      try {
        view.startRefreshIndicator()
        val (priorityQuestions, normalQuestions) = loadFeed()
        onLoadFeed(priorityQuestions, normalQuestions, id, kind)
        view.restoreScrollState()
      } catch (e: CancellationException) {
      } catch (e: Exception) {
        view.showMessage(R.string.error_common_message)
        view.stopRefreshIndicator()
      }
    }
  }

  private fun onLoadFeed(priorityQuestionModel: PriorityQuestionModel,
                         normalQuestionModel: NormalQuestionModel,
                         id: Long,
                         kind: FeedKindModel) {
    view.updateQuestionFilter(priorityQuestionModel.questionFilter)

    view.updatePriorityQuestions(priorityQuestionModel.priorityQuestions)

    // Raw question count
    val totalQuestionSize = priorityQuestionModel.count() + normalQuestionModel.count()
    // Show introduce premium if there are at least two questions
    if (shouldShowIntroduceWelroDor(id, kind, totalQuestionSize)) {
      view.addIntroduceWelroDor(priorityQuestionModel.priorityQuestions.isNotEmpty())
    }

    // Adding 1 more Spacing
    view.addSectionSpacingItem()

    view.addNormalQuestionSectionHeader()
    view.addSpacingItem()

    // Priority questions with audio answers
    view.addNormalQuestions(priorityQuestionModel.questionsWithAudioAnswer)

    // Splits the normal questions around the ad: with position 3 and five questions, three are
    // added, then the ad, then the last two. A position of 0 puts the ad first, and a position
    // past the end puts it last. A negative value makes take throw, which the caller's catch turns
    // into the common error message.
    val randomFeedPosition = RandomFeedKonfig.randomFeedPosition.toInt()

    // Add Normal Questions and Native Ad
    if (normalQuestionModel.normalQuestions.isNotEmpty()) {
      view.addNormalQuestions(normalQuestionModel.normalQuestions.take(randomFeedPosition))
      // Ad depends on premium status
      view.addNormalAd(isPremiumUser)
      view.addNormalQuestions(normalQuestionModel.normalQuestions.drop(randomFeedPosition))
    }

    view.stopRefreshIndicator()
  }

  /**
   *
   * @param filter Current filter
   */
  fun shouldLoadFeed(id: Long, kind: FeedKindModel, filter: QuestionFilterModel?): Boolean {
    filter?.let {
      // Compare with Saved filter
      // Reload data when filter changes
      val questionFilterParamEntity =
          repository.getQuestionFilter(id, kind)
      // Loads only when the filter stored in the repository differs from the in-memory one.
      return QuestionFilterModel.create(questionFilterParamEntity) != filter
    }

    // Always load if filter == null
    return true
  }

  /**
   * @param questionCount total question count.
   */
  fun shouldShowIntroduceWelroDor(id: Long, kind: FeedKindModel, questionCount: Int): Boolean {
    // For example, a non-premium user with one priority and one normal question gets a count of 2
    // and sees the introduction.
    return !isPremiumUser && questionCount >= 2
  }

  override fun applyFilter(id: Long, kind: FeedKindModel, filter: QuestionFilterModel) {
    launch {
      try {
        view.startRefreshIndicator()
        val applyFilterFeedOperation = applyFilterFeed(id, kind, filter)
        // The refresh starts only after the filter is stored, so it reads data under the new
        // filter; if storing fails, the view's filter is left unchanged and an error is shown.
        applyFilterFeedOperation.await()

        // Change memory
        view.updateQuestionFilter(filter)

        // Reloads data with new filter
        refreshFeed(id, kind)
      } catch (exception: CancellationException) {
        // Do nothing
      } catch (exception: Exception) {
        view.showMessage(R.string.error_common_message)
        view.stopRefreshIndicator()
      }
    }
  }

  override fun paginateFeed() {
    // Skipping while a full load runs avoids appending a page to a list that is being replaced.
    if (paginateJob.isActive || loadingJob.isActive) return

    paginateJob = launch {
      try {
        // Showing pagination loading at footer ui modle
        view.addFooter()

        val normalQuestionModel = paginateFeed(currentPage = paginationModel.currentPage)
        // The counter advances only when a page returned questions, so after an empty page the
        // same page number is requested again on the next call.
        if (normalQuestionModel.normalQuestions.isNotEmpty()) {
          paginationModel.incrementPagination()
          view.addNormalQuestions(normalQuestionModel.normalQuestions)
          view.addNormalAd(isPremiumUser)
        }

        // Hide loading footer
        view.removeFooter()
      } catch (exception: CancellationException) {
      } catch (exception: Exception) {
        view.showMessage(R.string.error_common_message)
        view.removeFooter()
      }
    }
  }

  /**
   * Both models are built from the same fetched entities, so one fetch supplies the priority
   * section and the first normal section.
   */
  suspend fun loadFeed(): Pair<PriorityQuestionModel, NormalQuestionModel> {
    return withAsync {
      // Fetch feature from respective layer
      val feedEntities = when (feedInfoModel.kind) {
        FeedKindModel.COUNTRY -> repository.getPriorityCountryQuestion(feedInfoModel.id)
        FeedKindModel.LANGUAGE -> repository.getPriorityLanguageQuestion(feedInfoModel.id)
      }
      // Map to present model
      val priorityQuest = PriorityQuestionModel.create(feedEntities)
      val normalQuest = NormalQuestionModel.create(feedEntities)
      priorityQuest to normalQuest
    }
  }

  suspend fun paginateFeed(currentPage: Long): NormalQuestionModel {
    return withAsync {
      // Fetch feature from respective layer
      val feedEntities = when (feedInfoModel.kind) {
        // Pages are requested one past the counter, e.g. counter 0 asks for page 1.
        FeedKindModel.COUNTRY -> repository.getNormalCountryQuestion(feedInfoModel.id, currentPage + 1)
        FeedKindModel.LANGUAGE -> repository.getNormalLanguageQuestion(feedInfoModel.id, currentPage + 1)
      }
      NormalQuestionModel.create(feedEntities)
    }
  }

  suspend fun refreshFeed(): Pair<PriorityQuestionModel, NormalQuestionModel> {
    return withAsync {
      // Fetch feature from respective layer
      val feedEntities = when (feedInfoModel.kind) {
        FeedKindModel.COUNTRY -> {
          // Reload data to upsert data
          repository.refreshCountyQuestion(feedInfoModel.id)
          // Load data
          loadFeed()
        }
        FeedKindModel.LANGUAGE -> {
          // Reload data to upsert data
          repository.refreshLanguageQuestion(feedInfoModel.id)
          // Load data
          loadFeed()
        }
      }
      feedEntities
    }
  }

  fun applyFilterFeed(id: Long, kind: FeedKindModel, filter: QuestionFilterModel
  ): Call<U> {
    // Returns the call without running it; applyFilter awaits it.
    return repository.setQuestionFilter(filter.toParam(id, kind))
  }
}
