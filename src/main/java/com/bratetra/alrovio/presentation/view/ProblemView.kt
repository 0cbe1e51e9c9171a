package com.bratetra.alrovio.presentation.view

import com.bratetra.alrovio.data.entity.response.ProblemsResponse

/**
 * Callbacks the presenter uses to update the course's problem list (the screen of the older
 * problems response).
 */
interface ProblemView {
    fun init()

    /** isRefreshed true means the list is replaced; false means the page is appended. */
    fun updateProblems(problems: ProblemsResponse, isRefreshed: Boolean)
    fun updateUnansweredCount(unansweredCount: Long)
    fun showMessage(resId: Int)
    fun startRefreshIndicator()
    fun problemLoadProgress()
    fun stopRefreshIndicator()
    fun showProblemDetail(problemId: Long)
}
