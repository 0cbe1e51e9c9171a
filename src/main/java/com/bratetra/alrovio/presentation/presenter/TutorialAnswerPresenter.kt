/*
 * Declares the presenter contract for the tutorial answer screen.
 */
package com.bratetra.alrovio.presentation.presenter

import com.bratetra.alrovio.presentation.view.TutorialAnswerView

interface TutorialAnswerPresenter : Presenter<TutorialAnswerView> {
  fun showTutorialQuestionFragment()
}
