/*
 * Builds the one tutorial Question shown to a new user, as an RxJava 1 Observable.
 * getTutorialQuestionObservable chooses the path: a passed exception gives a fixed rescue
 * question. Otherwise the repository's native-language list is read and checked by
 * isEnglishSpeaker, which picks one of two async builders whose errors go to onErrorResumeNext
 * handlers. Every path starts with createTutorialUser, fills its native and study languages with
 * one-element lists, and passes the user to a question factory. The factories share the same
 * timeago, url, supplement and closed flag.
 */
package com.bratetra.alrovio.ui.tutorial.answer

import android.content.Context

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.response.Keyword
import com.bratetra.alrovio.data.entity.response.Language
import com.bratetra.alrovio.data.entity.response.Question
import com.bratetra.alrovio.data.entity.response.User
import com.bratetra.alrovio.ui.LanguageInfo
import com.bratetra.alrovio.enums.QuestionType
import com.bratetra.alrovio.util.extension.onNext

import rx.AsyncEmitter
import rx.Observable

open class TutorialAnswerUseCaseImpl(val repository: TutorialAnswerRepository) : TutorialAnswerUseCase {

  override fun getTutorialQuestionObservable(context: Context, exception: Exception?): Observable<Question> {
    return if (exception != null) {
      createRescueQuestion(context)
    } else {
      // toBlocking().first() blocks the calling thread until the repository emits. If that
      // observable errors or completes empty, it throws here, and the exception leaves this method
      // without reaching onErrorResumeNext.
      val nativeLanguageInfoList = repository.getNativeLanguageInfoObservable().toBlocking().first()
      if (isEnglishSpeaker(nativeLanguageInfoList)) {
        createEnglishSpeakerQuestionObservable(context).onErrorResumeNext(TutorialAnswerUseCaseImplGetTutorialQuestionObservableClosure2(this, context))
      } else {
        createLocalizedQuestionObservable(context).onErrorResumeNext(TutorialAnswerUseCaseImplGetTutorialQuestionObservableClosure3(this, context))
      }
    }
  }

  /**
   * With BackpressureMode.NONE each emission goes straight to the subscriber, with no buffering or
   * dropping.
   */
  override fun createLocalizedQuestionObservable(context: Context) =
      Observable.fromAsync<Question>(TutorialAnswerUseCaseImplCreateLocalizedQuestionObservableClosure(this, context), AsyncEmitter.BackpressureMode.NONE)

  /**
   * For users whose native language is English:
   * - Get current user details
   * - Create a localized question based on the user's native language
   */
  override fun createEnglishSpeakerQuestionObservable(context: Context) =
      Observable.fromAsync<Question>({ subscriber ->
        subscriber.setSubscription(repository.getUserObservable()
            .onNext { currentUser ->
              val tutorialUser = createTutorialUser()
              // The tutorial user's native language is fixed to Language(28, 5) whatever the
              // current user has; only the study language comes from the current user.
              val usersNativeLanguages = Language(28, 5)
              createNativeLanguages(tutorialUser, usersNativeLanguages)
              // Replaces tutorialUser's study languages with the returned one-entry list, built
              // from the current user's first native language; an empty native-language list makes
              // first() throw.
              val usersIxbeVo = createIxbeVoByUserLanguage(currentUser, tutorialUser)
              // The keyword here is "Bonjour", while the closure-based localized path passes
              // "Hello".
              val localizedSplitQuestion = createLocalizedQuestion(context, tutorialUser, usersIxbeVo, "Bonjour")
              // Completion is forwarded separately, so this stream ends only when the repository's
              // user stream does.
              subscriber.onNext(localizedSplitQuestion)
            }
            .onError { subscriber.onError(it) }
            .onCompleted { subscriber.onCompleted() }
            .subscribe())

      }, AsyncEmitter.BackpressureMode.NONE)

  override fun createQuestionOnError(context: Context) = Observable.create<Question>(TutorialAnswerUseCaseImplCreateQuestionOnErrorClosure(this, context))

  /**
   * Uses no repository data; Observable.just emits the question once and then completes. The study
   * language Language(22, 1) matches the hard-coded languageId 22 in createFixedLanguageQuestion.
   */
  override fun createRescueQuestion(context: Context): Observable<Question> {
    val tutorialUser = createTutorialUser()
    val study = Language(28,5)
    val osaka = Language(22,1)
    createNativeLanguages(tutorialUser, study)
    createStudyLanguages(tutorialUser, osaka)
    return Observable.just(createFixedLanguageQuestion(context, tutorialUser))
  }

  private fun createFixedLanguageQuestion(context: Context, tutorialUser: User): Question {
    val question  = Question()
    question.timeago = "5m"
    question.content = context.getString(R.string.signup_tutorial_dummy_question_en)
    question.type = QuestionType.FREE.code
    // Fixed at 22 whatever tutorialUser holds.
    question.languageId = 22
    question.setClose(false)
    question.url = "http://alrovio.com/"
    question.supplement = context.getString(R.string.signup_tutorial_dummy_answer)
    question.user = tutorialUser
    question.keywords = mutableListOf<Keyword>()
    return question
  }

  private fun createNonLocalizedQuestion(context: Context, tutorialUser: User, usersIxbeVo: List<Language>): Question {
    val question  = Question()
    question.timeago = "5m"
    question.content = context.getString(R.string.signup_tutorial_dummy_question_en)
    question.type = QuestionType.FREE.code
    // Needs a non-empty list, or usersIxbeVo[0] throws IndexOutOfBoundsException.
    question.languageId = usersIxbeVo[0].languageId
    question.setClose(false)
    question.url = "http://alrovio.com/"
    question.supplement = context.getString(R.string.signup_tutorial_dummy_answer)
    question.user = tutorialUser
    question.keywords = mutableListOf<Keyword>()
    return question
  }

  /**
   * Unlike the fixed question, content is left empty and type is WHAT. The caller's content string
   * becomes the only keyword, so passing "Hello" gives keywords [tutorialKeyword("Hello")].
   */
  internal fun createLocalizedQuestion(context: Context, tutorialUser: User, usersIxbeVo: List<Language>, content: String): Question {
    val question  = Question()
    question.timeago = "5m"
    question.content = ""
    question.type = QuestionType.WHAT.code
    // Callers pass the list from createIxbeVoByUserLanguage, which always holds exactly one
    // entry.
    question.languageId = usersIxbeVo[0].languageId
    question.setClose(false)
    question.url = "http://alrovio.com/"
    question.supplement = context.getString(R.string.signup_tutorial_dummy_answer)
    question.user = tutorialUser
    question.keywords = mutableListOf<Keyword>()
    question.keywords.add(Keyword.tutorialKeyword(content))
    return question
  }

  /**
   * Returns a new User on every call, so each caller can set its language lists without touching
   * other questions.
   */
  internal fun createTutorialUser(): User{
    val tutorialUser = User()
    tutorialUser.id = 0
    tutorialUser.name = "AlroVio_staff"
    tutorialUser.imageUrl = "tutorialMongasama"
    return tutorialUser
  }

  internal fun createTutorialQuestion(context: Context, tutorialUser: User): Question{
    return createFixedLanguageQuestion(context, tutorialUser)
  }


  /**
   * Replaces any native languages already set rather than appending, leaving exactly one.
   */
  internal fun createNativeLanguages(tutorialUser: User, language: Language) {
    val list = mutableListOf<Language>()
    list.add(language)
    tutorialUser._nativeLanguages = list
  }

  internal fun createStudyLanguages(tutorialUser: User, language: Language){
    val list = mutableListOf<Language>()
    list.add(language)
    tutorialUser._studyLanguages = list
  }

  /**
   * Replaces any earlier study languages on tutorialUser with the returned list. For example, a
   * current user whose first native language has id 7 gives [Language(7, 3)].
   */
  internal fun createIxbeVoByUserLanguage(currentUser: com.bratetra.alrovio.data.realm.User, tutorialUser: User): List<Language> {
    val list = mutableListOf<Language>()
    tutorialUser._studyLanguages = list
    list.add(Language(currentUser.nativeLanguages.first().languageId.toLong(), 3))
    return list
  }

  /**
   * Returns true at the first entry whose id, cut to Int, is 21 or 22; an empty list returns
   * false.
   */
  fun isEnglishSpeaker(languages: MutableList<LanguageInfo>): Boolean {
    languages.forEach {
      if (it.getLongId().toInt() == 21 || it.getLongId().toInt() == 22) {
        return true
      }
    }
    return false
  }

}
