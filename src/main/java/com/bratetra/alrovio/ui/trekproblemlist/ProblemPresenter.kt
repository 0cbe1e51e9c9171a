/*
 * Declares what a problem-list presenter offers: attaching and detaching a view, loading,
 * refreshing and paging a feed by status, keeping the page across recreation, and reading the
 * current user.
 */
package com.bratetra.alrovio.ui.trekproblemlist

import android.os.Bundle
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.domain.repository.ProblemRepository

interface ProblemPresenter {
    fun attachView(view: ProblemView)
    fun detachView()
    fun loadFeed(status: ProblemRepository.ProblemStatus)
    fun paginateFeed(status: ProblemRepository.ProblemStatus)
    fun onClickProblem(id: Long)
    fun onSaveInstanceState(outState: Bundle?)
    fun refreshFeed(status: ProblemRepository.ProblemStatus)
    fun restoreInstanceState(savedInstanceState: Bundle?)
    fun getUser(): UserPrefEntity
}
