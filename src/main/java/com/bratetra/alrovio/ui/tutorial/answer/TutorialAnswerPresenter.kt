/*
 * Presenter bound to TutorialAnswerView, adding one no-argument operation,
 * showTutorialQuestionFragment.
 */
package com.bratetra.alrovio.ui.tutorial.answer

import com.bratetra.alrovio.presentation.presenter.Presenter

interface TutorialAnswerPresenter : Presenter<TutorialAnswerView> {
    fun showTutorialQuestionFragment()
}
