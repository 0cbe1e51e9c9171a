package com.bratetra.alrovio.presentation.presenter

import android.app.Activity
import android.content.Intent
import androidx.viewpager.widget.PagerAdapter
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.Feed
import com.bratetra.alrovio.data.realm.User
import com.bratetra.alrovio.domain.usecase.HomeFragmentUseCase
import com.bratetra.alrovio.presentation.view.HomeFragmentView
import com.bratetra.alrovio.ui.Dialog.CommonLoadingDialog
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * Keeps the feeds it last showed, so that a language or country id can be turned into the
 * position of its tab. Results reach the view on the main thread; detachView drops the running
 * loads.
 */
class HomeFragmentPresenterImpl(private val useCase: HomeFragmentUseCase) : HomeFragmentPresenter {

    private var view: HomeFragmentView? = null
    private val subscriptions = CompositeSubscription()
    private var feedList: List<Feed> = emptyList()
    private var user: User? = null

    override fun attachView(view: HomeFragmentView) {
        this.view = view
    }

    override fun detachView() {
        subscriptions.clear()
        view = null
    }

    override fun showTabsAndPager(user: User?) {
        loadFeeds(user) { feeds -> showFeeds(feeds) }
    }

    override fun updateTabsAndPagerIdFeedCountChanged(user: User?, feedCount: Int) {
        loadFeeds(user) { feeds ->
            if (feeds.size != feedCount) {
                showFeeds(feeds)
            }
        }
    }

    /**
     * A user without a country is asked for one, unless they chose never to be asked; a user with
     * a country is shown the country question promotion once, and after that the review reminder.
     */
    override fun showCountryRequirementDialogOrPromoteDialogIfNeeded() {
        if (countryIdOf(user) == 0L) {
            subscriptions.add(useCase.getNeverShowFlag()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ neverShow ->
                        if (!neverShow) {
                            view?.showCountryRequirementDialog()
                        }
                    }, { error -> error.printStackTrace() }))
        } else if (!useCase.getPromoteDialogShownFlag()) {
            view?.showCountryQuestionPromoteDialog()
        } else {
            view?.showReviewReminderDialogIfNeeded()
        }
    }

    /**
     * The tab of the language; when there is none, users with a paidStudent value get the -2 tab.
     * With isCountryQuestion only country tabs match.
     */
    override fun setTabByLanguageId(languageId: Long, pagerAdapter: PagerAdapter, isCountryQuestion: Boolean) {
        var position = feedList.indexOfFirst { it.id == languageId && (!isCountryQuestion || it.isCountry) }
        if (position == -1 && !isCountryQuestion && user != null && user!!.paidStudent != 0) {
            position = feedList.indexOfFirst { it.id == -2L }
        }
        if (position != -1) {
            view?.setTabByPosition(position, isCountryQuestion)
        }
    }

    override fun setTabByCountryId(countryId: Long, pagerAdapter: PagerAdapter, isCountryQuestion: Boolean) {
        val position = feedList.indexOfFirst { it.id == countryId && it.isCountry }
        if (position != -1) {
            view?.setTabByPosition(position, isCountryQuestion)
        }
    }

    /**
     * Results of the country dialogs: a country newly set reloads the profile and the tabs, and
     * the promotion's buttons open the country tab (and the question composer for asking).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, user: User?, pagerAdapter: PagerAdapter) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            REQUEST_SET_COUNTRY -> {
                val dialog = CommonLoadingDialog.newInstance(null)
                view?.showLoading(dialog)
                subscriptions.add(useCase.updateProfileInformation()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            useCase.clearPriorQuestionFeedCache()
                            view?.hideLoading(dialog)
                            showTabsAndPager(user)
                            view?.showCountrySettingFinishDialog()
                        }, { error ->
                            error.printStackTrace()
                            view?.hideLoading(dialog)
                            view?.showMessage(R.string.error_common_message)
                        }))
            }
            REQUEST_SEE_COUNTRY_QUESTION -> setTabByCountryId(countryIdOf(user), pagerAdapter, true)
            REQUEST_ASK_COUNTRY_QUESTION -> {
                setTabByCountryId(countryIdOf(user), pagerAdapter, true)
                view?.showQuestionComposeView()
            }
        }
    }

    private fun loadFeeds(user: User?, onLoaded: (List<Feed>) -> Unit) {
        this.user = user
        subscriptions.add(useCase.getFeedData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ feeds -> onLoaded(feeds) }, { error ->
                    error.printStackTrace()
                    view?.showMessage(R.string.error_common_message)
                }))
    }

    private fun showFeeds(feeds: List<Feed>) {
        feedList = feeds
        view?.showTabContent(feeds)
    }

    /** The id of the country the user knows well; 0 when none is set. */
    private fun countryIdOf(user: User?): Long = user?.wellknownCountry?.countryId ?: 0L

    companion object {
        /** Sent by the country requirement dialog when the user goes to set a country. */
        const val REQUEST_SET_COUNTRY = 30
        /** Sent by the country question promotion's buttons (see and ask). */
        const val REQUEST_SEE_COUNTRY_QUESTION = 10
        const val REQUEST_ASK_COUNTRY_QUESTION = 20
    }
}
