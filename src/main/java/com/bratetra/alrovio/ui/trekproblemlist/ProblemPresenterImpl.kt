/*
 * Drives a problem list by requesting pages from ProblemUseCase for a status and forwarding the
 * CallBack results to the attached ProblemView. attachView must come first, since it sets view and
 * loads currentUser through init. Until then getUser and detachView hit uninitialised lateinit
 * fields. page holds the last loaded page: full loads reset it to 1 on completion, and
 * paginateFeed asks for page + 1. problemHasLoaded advances page only for non-refreshed, non-empty
 * results. The subscription fields start unsubscribed, so guards and unsubscribe calls work before
 * any request.
 */
package com.bratetra.alrovio.ui.trekproblemlist

import android.os.Bundle
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ProblemListResponseEntity
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.domain.repository.ProblemRepository
import com.bratetra.alrovio.ui.trekproblemlist.domain.usecase.ProblemUseCase
import com.bratetra.alrovio.ui.trekproblemlist.domain.usecase.ProblemUseCaseImpl
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.subscriptions.Subscriptions

class ProblemPresenterImpl :
    ProblemPresenter,
    ProblemUseCase.CallBack {

    private val useCase: ProblemUseCase = ProblemUseCaseImpl()
    /**
     * Saved and restored under CURRENT_PAGE across recreation.
     */
    private var page: Long = 1
    private val commonErrorMessage = R.string.error_common_message
    private lateinit var view: ProblemView
    private lateinit var currentUser: UserPrefEntity

    /**
     * Starting as Subscriptions.unsubscribed() makes isUnsubscribed true and unsubscribe a no-op
     * before the first request.
     */
    private var loadingSubscription: Subscription = Subscriptions.unsubscribed()
    private var filterSubscription: Subscription = Subscriptions.unsubscribed()
    private var paginateSubscription: Subscription = Subscriptions.unsubscribed()
    private var loadingDetailSubscription: Subscription = Subscriptions.unsubscribed()

    override fun getUser(): UserPrefEntity = currentUser

    override fun attachView(view: ProblemView) {
        this.view = view
        // Cancels requests still tied to a previous view before the user is re-read.
        loadingSubscription.unsubscribe()
        filterSubscription.unsubscribe()
        paginateSubscription.unsubscribe()
        loadingDetailSubscription.unsubscribe()
        init()
    }

    override fun detachView() {
        loadingSubscription.unsubscribe()
        filterSubscription.unsubscribe()
        paginateSubscription.unsubscribe()
        loadingDetailSubscription.unsubscribe()
        view.stopRefreshIndicator()
    }

    fun init() {
        currentUser = useCase.getUser()
    }

    override fun loadFeed(status: ProblemRepository.ProblemStatus) {
        // Cancelling pagination too keeps a late page from arriving after the new first page.
        loadingSubscription.unsubscribe()
        paginateSubscription.unsubscribe()
        view.startRefreshIndicator()

        // Completion is the only success signal here. The list itself arrives through
        // problemHasLoaded.
        loadingSubscription = useCase.getProblems(status, this, true)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : Action0 {
                    override fun call() {
                        view.stopRefreshIndicator()
                        // The first page of this status is loaded, so the next paginate call asks for page 2.
                        page = 1L
                    }
                },
                object : Action1<Throwable> {
                    // On failure page is left as it was.
                    override fun call(t: Throwable) {
                        view.stopRefreshIndicator()
                        view.toast(commonErrorMessage)
                    }
                }
            )
    }

    override fun onClickProblem(id: Long) {
        view.showProblemDetail(id)
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        // A null outState is ignored.
        outState?.let { it.putLong(CURRENT_PAGE, page) }
    }

    override fun paginateFeed(status: ProblemRepository.ProblemStatus) {
        // Only paginate when neither a page request nor a full load is running
        if (paginateSubscription.isUnsubscribed && loadingSubscription.isUnsubscribed) {
            // Example: with page 3 this requests page 4. If the use case reports a non-refreshed,
            // non-empty result, problemHasLoaded moves page to 4. An empty result leaves it at 3,
            // so the next call asks for 4 again.
            paginateSubscription = this.useCase.getProblems(status, this, page = page + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    object : Action0 {
                        override fun call() {
                            // Explicitly marks the request finished so the guard above admits the
                            // next page.
                            paginateSubscription.unsubscribe()
                        }
                    },
                    object : Action1<Throwable> {
                        override fun call(t: Throwable) {
                            view.toast(commonErrorMessage)
                            // Also cleared on error, so the next scroll retries the same page
                            // number.
                            paginateSubscription.unsubscribe()
                        }
                    }
                )
        }
    }

    override fun problemHasLoaded(problems: ProblemListResponseEntity, isRefreshed: Boolean) {
        // Refreshed results do not advance page, because the load and refresh completions set it
        // to 1.
        if (!isRefreshed) {
            if (!problems.problemThemes.isEmpty()) {
                page++
            }
        }

        view.updateProblems(problems, isRefreshed)
    }

    override fun problemStartLoading() {
        view.problemLoadProgress()
    }

    override fun problemUnansweredCount(count: Long) {
        view.updateUnansweredCount(count)
    }

    /**
     * Same request as loadFeed, except the refresh indicator is not started here. It is still
     * stopped on completion or error.
     */
    override fun refreshFeed(status: ProblemRepository.ProblemStatus) {
        loadingSubscription.unsubscribe()
        paginateSubscription.unsubscribe()

        loadingSubscription = useCase.getProblems(status, this, true)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : Action0 {
                    override fun call() {
                        view.stopRefreshIndicator()
                        // The first page is what a refresh loads, so the next paginate call asks for page 2.
                        page = 1L
                    }
                },
                object : Action1<Throwable> {
                    override fun call(t: Throwable) {
                        view.stopRefreshIndicator()
                        view.toast(commonErrorMessage)
                    }
                }
            )
    }

    override fun restoreInstanceState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            // -1 marks an absent key, which leaves page unchanged. A saved 5 restores page to 5.
            val currentPage = it.getLong(CURRENT_PAGE, -1)
            if (currentPage != -1L) {
                page = currentPage
            }
        }
    }

    companion object {
        private const val CURRENT_PAGE = "current_page"
        val TAG = "ProblemPresenterImpl"
    }
}
