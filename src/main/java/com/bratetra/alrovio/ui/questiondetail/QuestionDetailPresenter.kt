/*
 * Drives the question detail screen by loading a question's answers and turning each into an
 * AnswerDetailState kept in answerListState, which is pushed to the fragment through bindState
 * after each change. Network work goes through the QuestionDetailModel use case, either as
 * coroutines launched in the presenter's own main-thread scope or as RxJava subscriptions
 * collected in the use case's compositeSubscription. The view property must be assigned before any
 * method that touches it runs, and questionId must be assigned before it is read. Posting answers,
 * bookmarking, attaching images and opening the support or comment entry points each check the
 * signed-in user from UserPref before they act on the view.
 */
package com.bratetra.alrovio.ui.questiondetail

import app.answer2.ProfileLoadCoroutine
import android.content.Intent
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.entity.param.AnswerCreateParams
import com.bratetra.alrovio.data.entity.param.AnswerParams
import com.bratetra.alrovio.data.entity.param.BookMarkParams
import com.bratetra.alrovio.data.entity.param.ChoiceParams
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.ui.correction.CorrectionActivity
import app.answer2.AnswerDetailState
import app.answer2.QuestionDetailCallback
import app.answer2.AnswerPager
import app.answer2.DummyAnswer
import app.question.QuestionDetailModel
import state.AnswerListState
import cylavan.CylaVanNotifier
import question.QuestionType
import app.question.DurationLimit
import logging.Logger
import app.audio.ApiCaller
import app.util.AbstractAppHelper
import executors.hide
import executors.show
import app.rx.SchedulerSuppliers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import android.content.Context
import app.questiondetail.resolveIntentPath
import app.coroutines3.scheduleCylaVan
import kotlin.jvm.internal.Ref

/** Question詳細画面 **/
class QuestionDetailPresenter(
    val useCase: QuestionDetailModel,
    private val scheduler: CylaVanNotifier) : CoroutineScope {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope or its other children, and
     * Dispatchers.Main lets launched blocks touch the view directly after each withContext
     * returns.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    /**
     * Reading this before it is assigned throws IllegalStateException.
     */
    var questionId: Long by Delegates.notNull()
    /**
     * The list starts empty, so replacing or binding before the first load works on an empty list.
     */
    val answerListState: AnswerListState = AnswerListState().apply {
        answers = emptyList()
    }

    /**
     * It must be assigned by the screen before any presenter method runs, because reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var view: QuestionDetailFragment

    internal var callback: QuestionDetailCallback? = null

    companion object {
        /**
         * The user is read once for the whole batch, and every answer is built with the last flag
         * false, so none is featured; the order follows the input list.
         */
        private fun createAnswerViewModels(question: QuestionEntity, answers: List<AnswerEntity>)
                : ArrayList<AnswerDetailState> {

            val userEntity = UserPref.user

            return ArrayList(answers.map {
                AnswerViewModelFactory.create(userEntity, question, it, false)
            })
        }

        /**
         * True for one's own question, for the type string CountryQuestion, or when the user is
         * non-null and either has a native language id equal to the question's languageId as Int
         * or has canAnswerIxbeVoQuestions. For example, native ids [1, 3] and a question in
         * language 3 give true. A null user with neither of the first two conditions gives false.
         */
        fun canAnswer(user: UserPrefEntity?, questionEntity: QuestionEntity, isMyQuestion: Boolean)
                = isMyQuestion || questionEntity.type == "CountryQuestion" || user?.let {
                it.nativeLanguages.map { it.languageId }.contains(questionEntity.languageId?.toInt()) || it.canAnswerIxbeVoQuestions
            } ?: false


        fun replaceAnswerViewModel(questionDetailPresenter: QuestionDetailPresenter, answerViewModel: AnswerDetailState) {
            val answers = questionDetailPresenter.answerListState
            // Only the first entry with an equal updatedAt is replaced, and with no match the list
            // is left untouched.
            val index = answers.answers.indexOfFirst { it.updatedAt == answerViewModel.updatedAt }

            if (index >= 0) {
                answers.answers
                        .toMutableList()
                        .let {
                            // The change is made on a copy that is then assigned back, so answers
                            // is always replaced as a whole list and never changed in place.
                            it.removeAt(index)
                            it.add(index, answerViewModel)
                            answers.answers = it
                        }
            }
        }
    }


    /**
     * Nothing happens when the balance limit is hit or when the author is the current user. A
     * question with no author counts as someone else's.
     */
    fun onQuestionActionClicked(shouldReLoadAnswerList: Boolean, isBalanceLimit: Boolean, type: QuestionType, question: QuestionEntity) {
        if (!isBalanceLimit && !isOwnUser(question.user?.id)) {
            if (shouldReLoadAnswerList) {
                // Branches by the position of the question type in its enum
                when (type.ordinal) {
                    6 -> view.refreshLevelHint()
                    7, 8, 10 -> {}
                    else -> {
                        // This holds the learningLevelId of the author's study language matching
                        // the question's language. The hint refreshes when that level exists, or
                        // else when the question has an audioId, and otherwise nothing happens.
                        val languageId = question.user?.studylanguages()?.filter {
                            it.languageId == question.languageId
                        }?.firstOrNull()?.learningLevelId?.toInt()

                        if (languageId != null) view.refreshLevelHint()
                        else if (question.audioId != null) view.refreshLevelHint()
                    }
                }
            } else view.showLevelHint()
        }
    }

    /**
     * A null id gives false without reading UserPref. A RuntimeException while reading the stored
     * user is logged twice and treated as not own.
     */
    fun isOwnUser(userId: Long?): Boolean =
            userId != null && try {
                userId == UserPref.user.id
            } catch (e: RuntimeException) {
                Logger.e(e)
                ApiCaller.logError(e)
                false
            }

    fun loadAnswers(categoryId: Long, question: QuestionEntity, fromSession: Boolean) {
        // The question and its type are bound before the offline check, so the use case holds them
        // even when nothing is loaded.
        useCase.bindQuestion(question, QuestionType.from(question.type))

        // When offline, neither the profile nor the answers are fetched, and the list keeps its
        // current state.
        if (useCase.isOffline()) return

        // The signed-in user's profile (the likes and disagrees left), which the answers' votes check.
        val viewModel = view.getDetailViewModel()
        // Runs in the view model's own scope, is not awaited and runs alongside the answer load
        // below.
        viewModel.launch { ProfileLoadCoroutine(viewModel, UserPref.user.id, false)(this) }
        launch {
            try {
                // The question with its first page of answers (AnswerPager's fetch), read off the main
                // thread.
                val fetched = withContext(Dispatchers.IO) {
                    // blockingGet is allowed here only because it runs on the IO dispatcher. A
                    // result that is not a QuestionEntity throws ClassCastException, which the
                    // generic catch turns into the common error toast.
                    AnswerPager.fetchAnswers(useCase.repository, categoryId).blockingGet() as QuestionEntity
                }
                val answers = fetched.answers
                // The featured-answer reminder: the question's featured answer (fetched only when it
                // names one), the question, its answers and the user, handed to the scheduler off the
                // main thread before the list updates.
                val cylaVan = fetched.cylaVanId?.let { withContext(Dispatchers.IO) { useCase.runInScope(fetched.id, it) as AnswerEntity } }
                withContext(Dispatchers.IO) { scheduleCylaVan(cylaVan, fetched, ArrayList(answers), UserPref.user) }
                // With a featured answer, its state goes first, ahead of the regular answers.
                val featured = listOfNotNull(cylaVan?.let { AnswerViewModelFactory.create(UserPref.user, question, it, true) })
                // The fetched page names where its earlier answers start (the bound question's own page may be shorter).
                updateAnswers(featured + createAnswerViewModels(question, answers), UserPref.user, fetched)
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the scope ends the coroutine quietly and does not
                // show an error toast.
                throw e
            } catch (e: Exception) {
                // A question gone from the server (404) closes the screen; any other failure shows
                // the common error message.
                if (e is HttpException && e.code() == 404) {
                    closeOnQuestionNotFound()
                } else {
                    showError(R.string.error_common_message)
                }
            }
        }
    }

    fun submitNotUnderstandChoice(question: QuestionEntity, choiceParams: ChoiceParams, answerId: Long?, isConversation: Boolean) {
        val user = UserPref.user
        // Ownership is decided by comparing user ids, and a question with no author counts as not
        // own.
        val canAnswer = canAnswer(user, question, question.user?.let { user.id == it.id } ?: false)
        if (!canAnswer) {
            view.showLanguageQualityDialog()
            // When answering is not allowed, the keyword is set back to unchosen and the adapter
            // redraws, so the tapped choice does not stay selected.
            view.setKeywordChoiced("not_understand", false)
            view.answerAdapter.notifyDataSetChanged()
            return
        }
        // The choice is marked before the request is made, and its result is not checked here.
        view.setKeywordChoiced("not_understand", true)
        val id = question.id
        // Runs in the use case's coroutine scope, not the presenter's.
        useCase.launch {
            useCase.createChoice(id, choiceParams, isConversation, answerId)
        }
    }

    fun postStampAnswer(stampId: Long, questionId: Long, type: String, keywordId: Long, answerId: Long?, question: QuestionEntity) {
        val questionType = QuestionType.from(question.type)
        // For the two pronounce types on someone else's question, a stamp needs either an earlier
        // answer by this user or a non-null languageFilter, which counts as an attached audio. The
        // placeholder added in addAnswer is what makes a later stamp pass the first condition.
        if (questionType == QuestionType.MY_PRONOUNCE || questionType == QuestionType.YOU_PRONOUNCE) {
            if (!isOwnUser(question.user?.id)) {
                val notAnsweredYet = question.answers.none { answer ->
                    answer.answeredUser?.let { it.id == UserPref.user.id } ?: false
                }
                val hasAudio = useCase.languageFilter != null
                if (notAnsweredYet && !hasAudio) {
                    Logger.d("\u307e\u3060\u56de\u7b54\u3057\u3066\u3044\u306a\u3044\u3001\u304b\u3064\u97f3\u58f0\u6dfb\u4ed8\u304c\u7121\u3044")
                    view.showVoiceRequiredDialog()
                    return
                }
            }
        }

        val choicedKeyword = QuestionDetailModel.buildChoicedKeyword(question)
        // A stamp answer carries no text, only the stamp id as a string, with quick set to 0.
        val createParams = AnswerCreateParams()
        createParams.content = null
        createParams.stamp_id = stampId.toString()
        createParams.quick = 0L
        val answerParams = AnswerParams(createParams)
        // The completion handler does nothing, and the subscription is kept in the use case's
        // compositeSubscription with its other subscriptions.
        val request = useCase.repository.postAnswer(answerParams, questionId, type, keywordId, choicedKeyword, useCase.isOffline(), null, null, null)
            .subscribe({ onAnswerCreated(it, answerId) }, { onAnswerFailed(it) }, { })
        useCase.compositeSubscription.add(request)
    }

    /**
     * The stamp answer's local copy (DummyAnswer) joins the list at once, without the quick-answer
     * animation; the posted answer replaces it when AnswerPostedEvent arrives.
     */
    private fun onAnswerCreated(response: Any?, answerId: Long?) {
        // A response that is not a DummyAnswer throws ClassCastException here.
        val dummy = response as DummyAnswer
        addAnswer(AnswerViewModelFactory.create(UserPref.user, view.question, dummy.answer, false), DurationLimit.ERROR)
    }

    private fun onAnswerFailed(error: Throwable) {
        Logger.e(error)
        showError(R.string.error_common_message)
    }

    fun openSupportFlow(answerId: Long, languageId: Long?) {
        // The user's native languages must contain the answer's language, or nothing opens.
        val isTranslatedLanguage = UserPref.user.nativeLanguageInfo.any { it.idAsLong == languageId }

        if (!isTranslatedLanguage) return

        val context = view.requireContext()
        val question = view.question
        val intent = Intent(context, CorrectionActivity::class.java)
        intent.putExtra("question", question)
        intent.putExtra("question_keyword_id", answerId)
        // The fragment receives the correction result under this request code.
        view.startActivityForResult(intent, 3000)
    }

    fun focusCommentInput(languageId: Long?) {
        // The same native-language check as openSupportFlow, so the hint and keyboard appear only
        // for a language the user speaks natively.
        val isTranslatedLanguage = UserPref.user.nativeLanguageInfo.any { it.idAsLong == languageId }

        if (!isTranslatedLanguage) return

        // The floating "provide an answer" hint over the answer field.
        view.binding.auidoView.setListener(view)
        view.binding.auidoView.showWithAnimation()

        view.binding.commentEditText.tag = "not_balloon"
        view.binding.commentEditText.requestFocus(33)
        AbstractAppHelper.showSoftKeyboard(view.requireContext(), view.binding.commentEditText)
    }

    /**
     * Shows the loading image, then resets the composer only for states with no language: it
     * clears the text, disables send and hides the attachment container. All three attachment
     * previews are hidden in every case.
     */
    fun addAnswer(answerViewModel: AnswerDetailState, animationType: DurationLimit) {
        view.binding.loadingImage.show()
        if (answerViewModel.language == null) {
            view.binding.commentEditText.setText("")
            view.setSendButtonEnabled(false)
            view.binding.attachmentContainer.hide()
        }

        view.binding.attachmentPreview.imageThumbnailContainer.hide()
        view.binding.attachmentPreview.audioThumbnailView.hide()
        view.binding.attachmentPreview.videoThumbnailContainer.hide()
        // Scrolls once after 150 ms, and again after one second through the Rx timer below, when
        // the list has had time to grow.
        view.binding.questionDetailAnswers.postDelayed({ view.scrollToBottom() }, 150)

        val question = view.question
        val questionType = QuestionType.from(question.type)
        // A placeholder answer that carries only the answering user is appended to the question.
        // postStampAnswer then sees this user as having answered already.
        if (questionType == QuestionType.MY_PRONOUNCE || questionType == QuestionType.YOU_PRONOUNCE) {
            question.answers = question.answers.plus(
                AnswerEntity(
                            answeredUser = answerViewModel.answeredUser
                )
            )
        }
        // The new state goes last and the list is reassigned, then bound and animated in that
        // order.
        answerListState.answers = answerListState.answers + listOf(answerViewModel)
        view.bindState(answerListState)
        animationType.animate(view)

        // The delay runs on the background scheduler and the scroll runs on the main thread,
        // skipped when the fragment is no longer added.
        val subscription = Observable.just(true).delay(1, TimeUnit.SECONDS, SchedulerSuppliers.background)
                .observeOn(AndroidSchedulers.mainThread())
                .filter { view.isAdded }
                .subscribe { view.scrollToBottom() }
        useCase.compositeSubscription.add(subscription)
    }

    /**
     * Loads one answer again (after it was edited) and puts its new state in place of the old one
     * (matched by updatedAt, which carries the answer id).
     */
    fun getAnswer(question: QuestionEntity, answerId: Long, isPremium: Boolean) {
        launch {
            // The reloaded answer is built as not featured. replaceAnswerViewModel swaps it in
            // only when an entry with the same updatedAt is already listed, and then the whole
            // state is rebound.
            val answer = useCase.runInScope(question.id, answerId) as AnswerEntity
            replaceAnswerViewModel(this@QuestionDetailPresenter, AnswerViewModelFactory.create(UserPref.user, question, answer, false))
            view.bindState(answerListState)
        }
    }

    /** The same reload for a listed answer whose gifts changed (the gift sheet's result). */
    suspend fun refreshAnswer(answerState: AnswerDetailState, answerId: Long) {
        // The fetch runs on the caller's dispatcher, and only the list update and binding switch
        // to Main.
        val answer = useCase.runInScope(view.question.id, answerId) as AnswerEntity
        withContext(Dispatchers.Main) {
            // The old state's isVerified goes in as the flag argument, so it carries over to the
            // rebuilt state.
            replaceAnswerViewModel(this@QuestionDetailPresenter, AnswerViewModelFactory.create(UserPref.user, view.question, answer, answerState.isVerified))
            view.bindState(answerListState)
        }
    }

    /**
     * A picked image is copied into an upload file and attached as the camera's image is: the
     * image slot takes its path and the other two are cleared.
     */
    suspend fun attachPickedImage(intent: Intent?, context: Context) {
        // The resolver writes the path into this holder. When it leaves element null, no filter or
        // view changes.
        val imagePath = Ref.ObjectRef<String>()
        withContext(Dispatchers.IO) { resolveIntentPath(intent, imagePath, context) }
        val path: String? = imagePath.element
        if (path != null) {
            // The image path goes into keywordFilter and the other two slots are cleared. With
            // languageFilter null, postStampAnswer no longer counts an audio as attached.
            useCase.countryFilter = null
            useCase.languageFilter = null
            useCase.keywordFilter = path
            view.showAttachedImage(path)
        }
    }

    /**
     * The question and its answers again (after the AI-answer purchase screen, 602), as a question
     * update reloads them; an answer form that was open is opened again.
     */
    fun reloadQuestion(question: QuestionEntity, answerFormVisible: Boolean) {
        // Reuses the full loadAnswers path with the question's own id as its fetch id. The
        // keyboard is shown at once, without waiting for the load to finish.
        loadAnswers(question.id, question, view.isOwnQuestion())
        if (answerFormVisible) view.showCommentKeyboard()
    }

    fun showError(resId: Int) {
        view.showToast(resId)
    }

    fun onStop() {
        view.resetRecordingView()
    }

    fun updateBookmark(questionType: String, questionId: Long, bookmarkId: Long?) {
        val repository = useCase.repository
        // An existing bookmarkId means the tap removes that bookmark. With no id, a new bookmark
        // is created from the question id and type. Both requests run on the background scheduler
        // and report back on the main thread.
        val subscription = if (bookmarkId != null) {
            repository.apiClient.deleteBookmark(bookmarkId)
                    .subscribeOn(SchedulerSuppliers.background)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ view.onBookmarkDeleted(questionType, questionId) }, { view.onBookmarkFailed(it) })
        } else {
            val params = BookMarkParams()
            params.bookmark = BookMarkParams.Bookmark(questionId, questionType)
            repository.apiClient.addBookmark(params)
                    .subscribeOn(SchedulerSuppliers.background)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ view.onBookmarkCreated(it) }, { view.onBookmarkFailed(it) })
        }
        useCase.compositeSubscription.add(subscription)
    }

    fun updateAnswers(answerViewModels: List<AnswerDetailState>, user: UserPrefEntity, question: QuestionEntity) {
        answerListState.apply {
            prevId = question.prevId
            // A null answersCount counts as 0, and otherwise the Int is widened, so 12 gives 12L.
            count = question.answersCount?.toLong() ?: 0L
            answers = answerViewModels
        }

        view.bindState(answerListState)
    }

    fun updateCommentComposeVisibility(isMyQuestion: Boolean, selectedLanguageId: Long?) {
        val isTranslatedLanguage = UserPref.user.nativeLanguageInfo.any { it.idAsLong == selectedLanguageId }

        // The composer is hidden when no language is selected, or when this is the user's own
        // question in a language they do not speak natively. In every other case its visibility is
        // left as it was.
        if (selectedLanguageId == null) {
            view.binding.commentComposeContainer.hide()
        } else if (isMyQuestion && !isTranslatedLanguage) {
            view.binding.commentComposeContainer.hide()
        }
    }


    fun closeOnQuestionNotFound() {
        view.showToast(R.string.error_question_notExist_message)

        // The back press happens only when the fragment still has an activity that is not
        // finishing, so a closing screen is not popped a second time. The toast is shown either
        // way.
        view.activity?.takeUnless {
            it.isFinishing
        }?.let { _ ->
            view.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
