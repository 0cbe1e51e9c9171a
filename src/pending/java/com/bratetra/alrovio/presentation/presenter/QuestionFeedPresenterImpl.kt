/*
 * Presents a question feed by routing load, paginate, refresh and filter requests to
 * QuestionFeedUseCase according to the FeedType, where only COUNTRY and LANGUAGE are handled. The
 * presenter passes itself as the use case callback, so loaded questions come back through
 * normalQuestionHasLoaded and priorQuestionHasLoaded and are forwarded to the view. Loads, filters
 * and pagination each keep their own Subscription, so each can be cancelled separately, and
 * detachView cancels all three. attachView must be called first, because every other method uses
 * the view.
 */
package com.bratetra.alrovio.presentation.presenter

import android.os.Bundle

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.response.QuestionsResponse
import com.bratetra.alrovio.domain.usecase.QuestionFeedUseCase
import com.bratetra.alrovio.presentation.enumerate.FeedType
import com.bratetra.alrovio.presentation.view.QuestionFeedView

import rx.i.e
import rx.Subscription

class QuestionFeedPresenterImpl(private val useCase: QuestionFeedUseCase) : QuestionFeedUseCase.CallBack,
  QuestionFeedPresenter {

  /**
   * This is lateinit, so calling any method that touches the view before attachView throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var view: QuestionFeedView
  /**
   * Holds the last normal-question page counted as loaded; pagination requests page + 1.
   */
  private var page: Long = 1
  private val commonErrorMessage = R.string.error_common_message
  private var loadingSubscription: Subscription = e.b()
  private var filterSubscription: Subscription = e.a()
  private var paginateSubscription: Subscription = e.b()

  companion object {
      private const val CURRENT_PAGE = "current_page"
  }

  override fun attachView(view: QuestionFeedView) {
    this.view = view
  }

  /**
   * Cancels all three subscriptions so no handler runs against the view after detaching.
   */
  override fun detachView() {
    loadingSubscription.unsubscribe()
    filterSubscription.unsubscribe()
    paginateSubscription.unsubscribe()
    view.stopRefreshIndicator()
  }

  /**
   * Saves the page so pagination continues from the same point after the screen is recreated.
   */
  override fun onSaveInstanceState(outState: Bundle?) {
    outState?.putLong(CURRENT_PAGE, page)
  }

  /**
   * -1 serves as the "absent" default, so page changes only when the key was saved; for example, a
   * saved 4 restores page = 4, and a missing key leaves page as it is.
   */
  override fun restoreInstanceState(savedInstanceState: Bundle?) {
      savedInstanceState?.takeIf {
          it.getLong(CURRENT_PAGE, -1) != -1L
      }?.let {
          page = it.getLong(CURRENT_PAGE)
      }
  }

  /**
   * Start loading question feed list.
   */
  override fun loadFeed(id: Long, type: FeedType) = when (type) {
    // Only COUNTRY and LANGUAGE have loaders; any other FeedType shows the common error message
    // instead.
    FeedType.COUNTRY -> loadCountryFeed(id)
    FeedType.LANGUAGE -> loadLanguageFeed(id)
    else -> view.showMessage(commonErrorMessage)
  }

  /**
   * Start loading more items of question feed list.
   */
  override fun paginateFeed(id: Long, type: FeedType) = when (type) {
    FeedType.COUNTRY -> paginateCountry(id)
    FeedType.LANGUAGE -> paginateLanguage(id)
    else -> view.showMessage(commonErrorMessage)
  }

  /**
   * Start refresh question feed list.
   */
  override fun refreshFeed(id: Long, type: FeedType) = when (type) {
    FeedType.COUNTRY -> refreshCountry(id)
    FeedType.LANGUAGE -> refreshLanguage(id)
    else -> view.showMessage(commonErrorMessage)
  }

  /**
   * Apply filter for question feed list.
   */
  override fun applyFilter(
      id: Long,
      type: FeedType,
      notAnswered: Boolean,
      interestingOnly: Boolean,
      audioOnly: Boolean
  ) {
    // Cancelling the previous filter call means only the latest filter's success triggers a
    // reload.
    filterSubscription.unsubscribe()
    view.startRefreshIndicator()
    filterSubscription = useCase.applyFilterFeed(
        notAnswered,
        interestingOnly,
        audioOnly,
        this
    ).a(rx.a.b.a_2.a()).a({
        // The reload starts only after the filter call succeeds, and it goes through the refresh
        // path, so page returns to 1.
        when (type) {
            FeedType.COUNTRY -> refreshCountry(id)
            FeedType.LANGUAGE -> refreshLanguage(id)
            else -> view.showMessage(commonErrorMessage)
        }
        view.stopRefreshIndicator()
    }, {
        view.stopRefreshIndicator()
        view.showMessage(commonErrorMessage)
    })
  }

  /**
   * Start loading question feed list by country id and cancel previous loading subscription.
   */
  private fun loadCountryFeed(countryId: Long) {
    // Replacing loadingSubscription cancels an older load, and while this load is running the
    // pagination guard stays closed.
    loadingSubscription.unsubscribe()
    view.startRefreshIndicator()
    // The page counter is not reset here; only refreshCountry and refreshLanguage set it to 1.
    loadingSubscription = useCase.getCountryQuestion(countryId, this, isRefresh = true)
        .a(rx.a.b.a_2.a())
        .a({
            view.stopRefreshIndicator()
        }, {
            view.stopRefreshIndicator()
            view.showMessage(commonErrorMessage)
        })
  }

  /**
   * Start loading question feed list by language id and cancel previous loading subscription.
   */
  private fun loadLanguageFeed(languageId: Long) {
    loadingSubscription.unsubscribe()
    view.startRefreshIndicator()
    loadingSubscription = useCase.getLanguageQuestion(languageId, this, isRefresh = true)
        .a(rx.a.b.a_2.a())
        .a({
            view.stopRefreshIndicator()
        }, {
            view.showMessage(commonErrorMessage)
            view.stopRefreshIndicator()
        })
  }

  /**
   * Start loading more items of question feed list by country id.
   */
  private fun paginateCountry(countryId: Long) {
    // Pagination starts only when neither a pagination nor a load or refresh is running; calls
    // made during one are dropped, not queued.
    if (paginateSubscription.isUnsubscribed && loadingSubscription.isUnsubscribed) {
        // The request asks for page + 1, but page itself advances only in normalQuestionHasLoaded,
        // so two requests made before a result arrives would ask for the same page.
        paginateSubscription = useCase.getCountryQuestion(countryId, this, page = page + 1)
                .a(rx.a.b.a_2.a())
                .a({
                    // Ending the subscription in the success handler makes isUnsubscribed true,
                    // which lets the guard accept the next pagination.
                    paginateSubscription.unsubscribe()
                }, {
                    view.showMessage(commonErrorMessage)
                    paginateSubscription.unsubscribe()
                })
    }
  }

  /**
   * Start loading more items of question feed list by language id.
   */
  private fun paginateLanguage(languageId: Long) {
    // Uses the same guard and page rule as paginateCountry, applied to the language feed.
    if (paginateSubscription.isUnsubscribed && loadingSubscription.isUnsubscribed) {
        paginateSubscription = useCase.getLanguageQuestion(languageId, this, page = page + 1)
                .a(rx.a.b.a_2.a())
                .a({
                    paginateSubscription.unsubscribe()
                }, {
                    view.showMessage(commonErrorMessage)
                    paginateSubscription.unsubscribe()
                })
    }
  }

  /**
   * Refresh question feed list by country id
   */
  private fun refreshCountry(countryId: Long) {
    // Unlike loadCountryFeed, this does not start the refresh indicator; applyFilter starts it
    // before calling here.
    loadingSubscription.unsubscribe()
    loadingSubscription = useCase.getCountryQuestion(countryId, this, isRefresh = true)
        .a(rx.a.b.a_2.a())
        .a({
            view.stopRefreshIndicator()
            // A refresh sets the page back to 1 after it completes, so the next pagination asks
            // for page 2.
            page = 1
        }, {
            view.stopRefreshIndicator()
            view.showMessage(commonErrorMessage)
        })
  }

  /**
   * Refresh question feed list by language id
   */
  private fun refreshLanguage(languageId: Long) {
    loadingSubscription.unsubscribe()
    loadingSubscription = useCase.getLanguageQuestion(languageId, this, isRefresh = true)
        .a(rx.a.b.a_2.a())
        .a({
            view.stopRefreshIndicator()
            // Resets page after a successful language refresh, as refreshCountry does.
            page = 1
        }, {
            view.stopRefreshIndicator()
            view.showMessage(commonErrorMessage)
        })
  }


  override fun normalQuestionHasLoaded(questions: QuestionsResponse, isRefreshed: Boolean) {
    // For example, with page = 2, a non-refresh batch of 10 questions sets page to 3; an empty or
    // refreshed batch leaves it at 2, so the next pagination asks for page 3 again.
    if (!isRefreshed && questions.questions.isNotEmpty()) page += 1
    view.updateNormalQuestion(questions, isRefreshed)
  }

  /**
   * Prior questions go straight to the view and never affect the page counter.
   */
  override fun priorQuestionHasLoaded(questions: QuestionsResponse) = view.updatePriorQuestion(questions)

  /**
   * Echoes the filter flags that the use case reports back to the view.
   */
  override fun updateFilter(notAnswered: Boolean, interestingOnly: Boolean, audioOnly: Boolean) =
          view.updateFilter(notAnswered, interestingOnly, audioOnly)
}
