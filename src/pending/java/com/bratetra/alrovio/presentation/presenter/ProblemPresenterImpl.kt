/*
 * Drives a problem feed screen. Requests go through ProblemUseCaseImpl, which is handed this
 * presenter as its callback, so feed data reaches the view through the callback methods. The
 * completion and error handlers run on the main thread and only stop the refresh indicator, reset
 * paging or show the common error message. The view, the current user and the page counter are
 * shared between calls. attachView must run before anything else, because it sets the lateinit
 * view and, through init, the current user.
 */
package com.bratetra.alrovio.presentation.presenter

import android.os.Bundle
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.response.ProblemsResponse
import com.bratetra.alrovio.data.realm.User
import com.bratetra.alrovio.domain.repository.ProblemRepository.ProblemStatus
import com.bratetra.alrovio.domain.usecase.ProblemUseCase
import com.bratetra.alrovio.domain.usecase.ProblemUseCaseImpl
import com.bratetra.alrovio.presentation.view.ProblemView
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.subscriptions.Subscriptions

class ProblemPresenterImpl : ProblemUseCase.CallBack, ProblemPresenter {

    companion object {
        private val CURRENT_PAGE = "current_page"
        val TAG = ProblemPresenterImpl::class.java.simpleName
    }

    private val useCase: ProblemUseCase
    private lateinit var view: ProblemView
    private lateinit var currentUser: User
    /**
     * Number of the last page received. It starts at 1, is saved to and restored from a Bundle,
     * and goes back to 1 after a refresh completes.
     */
    private var page: Long = 1

    private val commonErrorMessage = R.string.error_common_message

    /**
     * One handle per kind of request, so a new request cancels only its matching earlier one. The
     * empty default lets unsubscribe run before any request exists.
     */
    private var loadingSubscription: Subscription = Subscriptions.empty()
    private var filterSubscription: Subscription = Subscriptions.empty()
    private var paginateSubscription: Subscription = Subscriptions.empty()
    private var loadingDetailSubscription: Subscription = Subscriptions.empty()

    init {
        useCase = ProblemUseCaseImpl()
    }

    fun init() {
        currentUser = useCase.getUser()
        view.init()
    }

    override fun attachView(view: ProblemView) {
        this.view = view
        // Drops requests left from a previous view before init fills currentUser and calls
        // view.init.
        loadingSubscription.unsubscribe()
        filterSubscription.unsubscribe()
        paginateSubscription.unsubscribe()
        loadingDetailSubscription.unsubscribe()
        this.init()
    }

    override fun detachView() {
        loadingSubscription.unsubscribe()
        filterSubscription.unsubscribe()
        paginateSubscription.unsubscribe()
        loadingDetailSubscription.unsubscribe()
        view.stopRefreshIndicator()
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        outState?.putLong(CURRENT_PAGE, page)
    }

    override fun restoreInstanceState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // -1 marks a missing key. A saved 3 sets page to 3; otherwise the current page is
            // kept.
            val page = savedInstanceState.getLong(CURRENT_PAGE, -1)
            if (page != -1L) {
                this.page = page
            }
        }
    }

    override fun loadFeed(status: ProblemStatus) {
        loadingSubscription.unsubscribe()
        paginateSubscription.unsubscribe()
        this.view.startRefreshIndicator()
        // The subscription carries no feed data, only completion or failure. Results arrive
        // through problemHasLoaded.
        loadingSubscription = useCase.getProblems(status, this, true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action0 {
                    this.view.stopRefreshIndicator()
                }, Action1 {
                    view.stopRefreshIndicator()
                    view.showMessage(commonErrorMessage)
                })
    }

    override fun paginateFeed(status: ProblemStatus) {
        // A page request starts only when no earlier page request and no load or refresh is
        // active, so repeated scrolling cannot stack requests. Both handlers unsubscribe to open
        // this gate again.
        if (paginateSubscription.isUnsubscribed && loadingSubscription.isUnsubscribed) {
            // Asks for the page after the last one received; with page at 2, it requests 3.
            paginateSubscription = useCase.getProblems(status, this, false, page + 1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Action0 {
                        paginateSubscription.unsubscribe()
                    }, Action1 {
                        view.showMessage(commonErrorMessage)
                        paginateSubscription.unsubscribe()
                    })
        }
    }

    override fun refreshFeed(status: ProblemStatus) {
        loadingSubscription.unsubscribe()
        paginateSubscription.unsubscribe()
        loadingSubscription = useCase.getProblems(status, this, true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action0 {
                    this.view.stopRefreshIndicator()
                    // The counter is reset only on success, so a failed refresh keeps the old
                    // page.
                    this.page = 1
                }, Action1 {
                    this.view.stopRefreshIndicator()
                    this.view.showMessage(commonErrorMessage)
                })
    }

    override fun onClickProblem(id: Long) {
        view.showProblemDetail(id)
    }

    override fun getUser(): User {
        return currentUser
    }

    override fun problemStartLoading() {
        view.problemLoadProgress()
    }

    override fun problemHasLoaded(problems: ProblemsResponse, isRefreshed: Boolean) {
        // Only a non-empty page advances the counter. If page is 3 and page 4 comes back empty,
        // page stays 3 and the next scroll asks for 4 again.
        if (!isRefreshed && !problems.problemThemes.isEmpty()) {
            page += 1
        }
        view.updateProblems(problems, isRefreshed)
    }

    override fun problemUnansweredCount(count: Long) {
        view.updateUnansweredCount(count)
    }
}
