/*
 * Error callback that passes any Throwable to the captured AsyncEmitter's onError, ending that
 * emitter's stream.
 */
package com.bratetra.alrovio.ui.tutorial.answer

import com.bratetra.alrovio.data.entity.response.Question

import rx.AsyncEmitter

class TutorialAnswerUseCaseImplCreateLocalizedQuestionObservableClosure1x2(private val subscriber: AsyncEmitter<Question>) : Function1<Throwable, Unit> {

  override fun invoke(it: Throwable) {
    subscriber.onError(it)
  }

}
