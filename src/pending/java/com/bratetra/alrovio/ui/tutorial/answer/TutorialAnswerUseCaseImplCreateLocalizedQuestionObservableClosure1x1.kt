/*
 * Callback that turns the current Realm user into a localized tutorial question and emits it on
 * the captured AsyncEmitter.
 */
package com.bratetra.alrovio.ui.tutorial.answer

import com.bratetra.alrovio.data.entity.response.Language
import com.bratetra.alrovio.data.entity.response.Question
import com.bratetra.alrovio.data.realm.User

import rx.AsyncEmitter

class TutorialAnswerUseCaseImplCreateLocalizedQuestionObservableClosure1x1(private val closure: TutorialAnswerUseCaseImplCreateLocalizedQuestionObservableClosure,
                          private val subscriber: AsyncEmitter<Question>) : Function1<User, Unit> {

  override fun invoke(currentUser: User) {
    val impl = closure.impl
    val tutorialUser = impl.createTutorialUser()
    // Makes the current user's first study language the tutorial user's native one, and the next
    // call does the reverse, so the pair is swapped. An empty list makes first() throw.
    val study = Language(currentUser.studyLanguages.first().languageId.toLong(),5)
    impl.createNativeLanguages(tutorialUser, study)
    val usersIxbeVo = impl.createIxbeVoByUserLanguage(currentUser, tutorialUser)
    val localizedSplitQuestion = impl.createLocalizedQuestion(closure.context, tutorialUser, usersIxbeVo, "Hello")
    // Emits a single question and does not complete the emitter.
    subscriber.onNext(localizedSplitQuestion)
  }
}
