/*
 * Display operations the problem-list presenter calls: updating rows and the unanswered count,
 * toasting a string resource, toggling loading indicators and opening a problem's detail.
 */
package com.bratetra.alrovio.ui.trekproblemlist

import com.bratetra.alrovio.data.entity.ProblemListResponseEntity

interface ProblemView {
    fun updateProblems(problems: ProblemListResponseEntity, isRefreshed: Boolean)
    fun updateUnansweredCount(unansweredCount: Long)
    fun toast(resId: Int)
    fun startRefreshIndicator()
    fun problemLoadProgress()
    fun stopRefreshIndicator()
    fun showProblemDetail(problemId: Long)
}
