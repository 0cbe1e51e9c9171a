/*
 * Loads the tutorial question and passes it to the view's question detail callback, falling back
 * twice when loading fails. attachView must run before showTutorialQuestionFragment, since view is
 * lateinit. Every request joins one composite subscription, which detachView unsubscribes.
 */
package com.bratetra.alrovio.ui.tutorial.answer

import com.bratetra.alrovio.data.entity.response.Question
import com.bratetra.alrovio.util.CrashLogger
import com.bratetra.alrovio.util.extension.onNext
import rx.subscriptions.CompositeSubscription

open class TutorialAnswerPresenterImpl(val useCase: TutorialAnswerUseCase) : TutorialAnswerPresenter {
    internal val subscription = CompositeSubscription()
    private lateinit var view: TutorialAnswerView

    override fun attachView(view: TutorialAnswerView) {
        this.view = view
    }

    override fun detachView() {
        // Ends all pending loads so that no callback reaches the detached view.
        subscription.unsubscribe()
    }

    override fun showTutorialQuestionFragment() {
        subscription.add(useCase.getTutorialQuestionObservable(view.getContext()!!)
            // Fall back to a locally created question when loading fails
            .onErrorResumeNext { useCase.createRescueQuestion(view.getContext()!!) }
            .onNext { question -> view.toQuestionDetailFragment(question) }
            .onError { toQuestionDetailFragmentOnError(it as Exception) }
            .onCompleted {}
            .subscribe())
    }

    /**
     * This is the last attempt: it passes the earlier error to the use case's overload. If that
     * also fails, the error goes to CrashLogger and no screen opens.
     */
    private fun toQuestionDetailFragmentOnError(e1: Exception) {
        subscription.add(useCase.getTutorialQuestionObservable(view.getContext()!!, e1)
            .onNext { question: Question -> view.toQuestionDetailFragment(question) }
            .onError { CrashLogger.getInstance().send(it) }
            .onCompleted {}
            .subscribe())
    }
}
