/*
 * Contract for a problem-feed presenter: it loads, refreshes and paginates the feed for a status,
 * handles taps on a problem, carries paging state through a Bundle and exposes the current user.
 */
package com.bratetra.alrovio.presentation.presenter

import android.os.Bundle
import com.bratetra.alrovio.data.realm.User
import com.bratetra.alrovio.domain.repository.ProblemRepository.ProblemStatus
import com.bratetra.alrovio.presentation.view.ProblemView

interface ProblemPresenter : Presenter<ProblemView> {
    fun loadFeed(status: ProblemStatus)
    fun paginateFeed(status: ProblemStatus)
    fun refreshFeed(status: ProblemStatus)
    fun onClickProblem(id: Long)
    fun onSaveInstanceState(outState: Bundle?)
    fun restoreInstanceState(savedInstanceState: Bundle?)
    fun getUser(): User
}
