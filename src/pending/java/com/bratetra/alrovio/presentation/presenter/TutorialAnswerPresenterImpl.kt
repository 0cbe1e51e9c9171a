/*
 * Loads a tutorial question through the use case and sends the view to its detail screen, falling
 * back first to a rescue question and then to a load that is given the error. attachView must run
 * before any load, since view is lateinit, and every subscription goes into one composite that
 * detachView ends.
 */
package com.bratetra.alrovio.presentation.presenter

import com.bratetra.alrovio.data.entity.response.Question
import com.bratetra.alrovio.domain.usecase.TutorialAnswerUseCase
import com.bratetra.alrovio.kotlin.onNext
import com.bratetra.alrovio.presentation.view.TutorialAnswerView
import com.bratetra.alrovio.util.CrashLogger
import rx.subscriptions.CompositeSubscription

open class TutorialAnswerPresenterImpl(val useCase: TutorialAnswerUseCase) : TutorialAnswerPresenter {

    internal val subscription = CompositeSubscription()
    private lateinit var view: TutorialAnswerView

    override fun attachView(view: TutorialAnswerView) {
        this.view = view
    }

    override fun detachView() {
        // Unsubscribing the composite stops pending loads, and in RxJava 1 any subscription added
        // afterwards is unsubscribed at once.
        subscription.unsubscribe()
    }

    override fun showTutorialQuestionFragment() {
        subscription.add(
                useCase.getTutorialQuestionObservable(view.context)
                        // Fall back to a locally created question when loading fails
                        .onErrorResumeNext { useCase.createRescueQuestion(view.context) }
                        .onNext { question ->
                            view.toQuestionDetailFragment(question)
                        }
                        .onError { toQuestionDetailFragmentOnError(it as Exception) }
                        .onCompleted {}
                        .subscribe()
        )
    }

    /**
     * Reached only when the rescue question also failed; errors from this second load are just
     * sent to the crash logger.
     */
    private fun toQuestionDetailFragmentOnError(e: Exception) {
        subscription.add(
                useCase.getTutorialQuestionObservable(view.context, e)
                        .onNext {
                            view.toQuestionDetailFragment(it)
                        }
                        .onError { CrashLogger.getInstance().send(it) }
                        .onCompleted {}
                        .subscribe()
        )
    }
}
