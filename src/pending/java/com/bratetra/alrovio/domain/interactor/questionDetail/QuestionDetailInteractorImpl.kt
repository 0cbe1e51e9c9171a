/*
 * Drives the question detail screen. It fetches a question, votes, answers, likes and bookmarks
 * through the repository and pushes the results into the attached presenter. Most requests are Rx
 * Observables added to one CompositeSubscription and cleared together by close(). A loaded or
 * updated Question goes through two steps: showQuestionContent fills the header, and
 * createAnswerViewModel turns each Answer into an AnswerViewModel row. Image and audio attachments
 * are held as temporary file paths in the repository between the save calls and postAnswer, which
 * deletes them once the post completes. attachPresenter must run before any call that reaches the
 * presenter.
 */
package com.bratetra.alrovio.domain.interactor.questionDetail

import android.view.View
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.param.AnswerCreateParams
import com.bratetra.alrovio.data.entity.param.AnswerParams
import com.bratetra.alrovio.data.entity.param.BookMarkParams
import com.bratetra.alrovio.data.entity.param.ChoiceParams
import com.bratetra.alrovio.data.entity.response.Answer
import com.bratetra.alrovio.data.entity.response.AnsweredUser
import com.bratetra.alrovio.data.entity.response.Audio
import com.bratetra.alrovio.data.entity.response.BookMarkResponse
import com.bratetra.alrovio.data.entity.response.ChoicedKeyword
import com.bratetra.alrovio.data.entity.response.Image
import com.bratetra.alrovio.data.entity.response.Keyword
import com.bratetra.alrovio.data.entity.response.Language
import com.bratetra.alrovio.data.entity.response.Question
import com.bratetra.alrovio.data.realm.User
import com.bratetra.alrovio.data.repository.QuestionDetailRepositoryImpl.DummyAnswer
import com.bratetra.alrovio.domain.repository.QuestionDetailRepository
import com.bratetra.alrovio.enums.ChoiceType
import com.bratetra.alrovio.enums.QuestionType
import com.bratetra.alrovio.enums.QuickReplyAnimationType
import com.bratetra.alrovio.kotlin.onNext
import com.bratetra.alrovio.models.MentionCandidate
import com.bratetra.alrovio.presentation.presenter.questionDetail.QuestionDetailPresenter
import com.bratetra.alrovio.presentation.viewModel.AnswerViewModel
import com.bratetra.alrovio.ui.CountryInfo
import com.bratetra.alrovio.ui.CountryInfoManager
import com.bratetra.alrovio.ui.LanguageInfoManager
import com.bratetra.alrovio.util.CrashLogger
import com.bratetra.alrovio.util.ElapsedDatesManager
import com.bratetra.alrovio.util.PreferencesManager

import org.joda.time.DateTime
import org.joda.time.Duration

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

/**
 * Network results are observed on the Android main thread before they reach the presenter. The
 * exceptions are postSticker and postAnswer, which have no observeOn, so their callbacks run on
 * whatever thread the repository's Observable emits on.
 */
open class QuestionDetailInteractorImpl(
        val repository: QuestionDetailRepository,
        val compositeSubscription: CompositeSubscription
) : QuestionDetailInteractor {

    companion object {
        /**
         * Counted in minutes and negative because quickAnswerFlag measures from now back to the
         * question's creation time. A value of -60 accepts answers posted up to about an hour
         * after the question.
         */
        const val QUICK_RESPONSE_TIME = -60
        /**
         * Values that go into AnswerCreateParams.quick. Stickers always send NOT_QUICK.
         */
        const val NOT_QUICK = 0L
        const val QUICK = 1L
        /**
         * Fixed indices into question.keywords used by the four choice methods. The keyword list
         * must come in this order with at least four entries, or the index lookup throws inside
         * onNext.
         */
        const val NATURAL = 0
        const val A_LITTLE_UNNATURAL = 1
        const val UNNATURAL = 2
        const val NOT_UNDERSTAND = 3
    }

    override fun user(): User {
        return repository.getUser()
    }

    override fun addSubscription(subscription: Subscription) {
        compositeSubscription.add(subscription)
    }

    /**
     * Set by attachPresenter. Any method that reaches the presenter before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: QuestionDetailPresenter

    override fun attachPresenter(presenter: QuestionDetailPresenter) {
        this.presenter = presenter
    }

    /**
     * RxJava's clear() unsubscribes and drops every pending request but leaves the composite open,
     * so later calls can still add to it.
     */
    override fun close() {
        compositeSubscription.clear()
    }

    override fun setQuestionDetailDirection(userId: Long) {
        // Compares against the logged-in user from the repository, so only the question's author
        // gets the owner view.
        if (userId == repository.getUser().id) {
            presenter.attachOwnerView()
        } else {
            presenter.attachNotOwnerView()
        }
    }

    override fun loadQuestionDetail(id: Long) {
        // Loading does not show a progress state. Failures are sent to CrashLogger and shown as
        // the generic error message.
        compositeSubscription.add(repository.getQuestionById(id)
                .observeOn(AndroidSchedulers.mainThread())
                .onNext { question ->
                    val questionType = QuestionType.from(question.type)
                    // Header first, then the answer rows. isUpdate = false marks this as the first
                    // fill rather than a refresh.
                    showQuestionContent(question, questionType)
                    createAnswerViewModel(question, isUpdate = false)
                }
                .onError { throwable: Throwable ->
                    CrashLogger.getInstance().send(throwable)
                    presenter.showMessage(R.string.error_common_message)
                }
                .onCompleted(QuestionDetailInteractorImplLoadQuestionDetailClosure3)
                .subscribe()
        )
    }

    override fun showQuestionContent(question: Question, questionType: QuestionType) {
        presenter.setQuestionToView(question)

        // A missing user still produces a call, with null id and an empty name.
        presenter.showUserName(question.user?.id, question.user?.name ?: "")
        // With no creation time, the current time is shown, which renders as just posted.
        presenter.showTimeAgo(question.createdAt ?: DateTime.now().toString())
        presenter.showUserProfileImage(question.user?.imageUrl, question.user?.id)
        // Only the first native language is shown. A null or empty list skips the call.
        question.user.nativelanguages()?.takeIf { it.isNotEmpty() }?.also { nativeLanguages ->
            presenter.showNativeLanguage(nativeLanguages[0].languageId)
        }
        // The first study language is passed to showIxbeVo here. For question types other than
        // COUNTRY and ERROR, showIxbeVo is called again at the end with question.languageId.
        question.user.studylanguages()?.takeIf { it.isNotEmpty() }?.also { studyLanguages ->
            presenter.showIxbeVo(studyLanguages[0].languageId)
        }
        presenter.showAttachedImage(question.imageId, question.imageUrl)
        presenter.showAudioPlayer(question.audioId, question.audioUrl)
        presenter.showQuestionContent(question)
        // A null bookmarkId is passed through as is. handleBookmarkAction later treats null as not
        // bookmarked.
        presenter.setBookmark(question.bookmarkId)

        // The closed banner is set explicitly both ways, so a refresh after closing switches it on
        // without a reload.
        if (!question.close) {
            presenter.hideClosedMessage()
        } else {
            presenter.showClosedMessage()
        }

        if (questionType == QuestionType.WHICH) {
            presenter.toChoiceQuestion(question.keywords)
        }

        // For WHICH questions, commenting stays disabled until the user has picked a keyword.
        // Every other type enables it at once.
        if (questionType == QuestionType.WHICH) {
            shouldEnableCommentEditText(question.keywords)
        } else {
            presenter.setCommentEditTextEnable()
        }

        // Shows the questioner's level in the question's own language. Nothing is shown if they
        // don't study that language.
        question.user?.studylanguages()?.filter { it.languageId == question.languageId }?.firstOrNull()?.learningLevelId?.also {
            presenter.showIxbeVoLevel(it)
        }

        // ERROR questions get neither a subtitle nor a nationality or language marker.
        when (questionType) {
            QuestionType.COUNTRY -> {
                presenter.showCountryQuestionSubTitle(question.countryId)
            }
            QuestionType.ERROR -> {
                //何もしない
            }
            else -> {
                presenter.showLanguageQuestionSubTitle(question.languageId)
            }
        }

        when (questionType) {
            // COUNTRY questions show the questioner's country. Other types show the question's
            // language.
            QuestionType.COUNTRY -> {
                presenter.showNationality(question.user?.countryId)
            }
            QuestionType.ERROR -> {
                //何もしない
            }
            else -> {
                presenter.showIxbeVo(question.languageId)
            }
        }
    }

    override fun shouldEnableCommentEditText(keywords: List<Keyword>) {
        // Example: keywords with choiced flags false, true, false, false give one voted keyword,
        // so input is enabled. All false disables it.
        val votedKeywords = keywords.filter { it.choiced == true }
        if (votedKeywords.isNotEmpty()) {
            presenter.setCommentEditTextEnable()
        } else {
            presenter.setCommentEditTextDisable()
        }
    }

    override fun handleBookmarkAction(questionType: String, questionId: Long, bookmarkId: Long?) {
        // A non-null bookmarkId means the item is already bookmarked, so this call toggles it off.
        // Otherwise a new bookmark is created for questionId and questionType.
        if (bookmarkId != null) {
            // questionId is passed as deleteBookmark's third argument, which is the id handed to
            // removeAnswerBookmark when the type is "Answer".
            deleteBookmark(bookmarkId, questionType, questionId)
        } else {
            val params = BookMarkParams()
            params.bookmark = BookMarkParams.Bookmark(questionId, questionType)
            createBookmark(params)
        }
    }

    override fun prepareAudioFile(audioId: Long?, dataSource: String?) {
        // The same dataSource string fills both URL arguments of Audio. The repository resolves
        // the playable source that goes to the player.
        val audio = Audio(audioId, dataSource, dataSource)
        presenter.startPlayingAudio(repository.getAudio(audio))
    }

    override fun prepareAnswerAudioFile(audioId: Long?, dataSource: String?, position: Int) {
        val audio = Audio(audioId, dataSource, dataSource)
        // position identifies which answer row starts playing.
        presenter.startPlayingAnswerAudio(repository.getAudio(audio), position)
    }

    override fun choiceNatural(questionId: Long, choiceParams: ChoiceParams) {

        // Failures only stop the voting spinner. No message is shown and nothing is logged.
        compositeSubscription.add(repository.choice(questionId, choiceParams)
                .observeOn(AndroidSchedulers.mainThread())
                .onNext { question ->
                    showQuestionContent(question, QuestionType.WHICH)
                    // The count is read at index NATURAL of the updated keywords. Unlike the other
                    // three choices, this one never offers the answer popup.
                    presenter.setNaturalChoiceCount(question.keywords[NATURAL].count)
                    // Forced on after showQuestionContent, which may have disabled it through
                    // shouldEnableCommentEditText. Reversing the two calls could leave input
                    // disabled after a vote.
                    presenter.showMessage(R.string.flash_messages_answers_create)

                    //コメント入力可能にする
                    presenter.setCommentEditTextEnable()
                }
                .onError { presenter.stopVotingNaturalProgress() }
                .onCompleted(QuestionDetailInteractorImplChoiceNaturalClosure3).subscribe())
    }

    override fun choiceALittleUnnatural(questionId: Long, choiceParams: ChoiceParams, languageId: Long?) {
        // Same flow as choiceNatural, but it reads the count at A_LITTLE_UNNATURAL and may then
        // prompt for an answer in languageId.
        compositeSubscription.add(repository.choice(questionId, choiceParams)
                .observeOn(AndroidSchedulers.mainThread())
                .onNext { question ->
                    showQuestionContent(question, QuestionType.WHICH)
                    presenter.setALittleNaturalChoiceCount(question.keywords[A_LITTLE_UNNATURAL].count)
                    presenter.showMessage(R.string.flash_messages_answers_create)

                    //コメント入力可能にする
                    presenter.setCommentEditTextEnable()

                    // The presenter decides whether the popup is needed. This call only passes the
                    // language.
                    presenter.showProvideAnswerPopupIfNeed(languageId)
                }
                .onError { presenter.stopVotingALittleProgress() }
                .onCompleted(QuestionDetailInteractorImplChoiceALittleUnnaturalClosure3).subscribe())
    }

    override fun choiceUnnatural(questionId: Long, choiceParams: ChoiceParams, languageId: Long?) {
        // Same flow as choiceALittleUnnatural, with the count at index UNNATURAL.
        compositeSubscription.add(repository.choice(questionId, choiceParams)
                .observeOn(AndroidSchedulers.mainThread())
                .onNext { question ->
                    showQuestionContent(question, QuestionType.WHICH)
                    presenter.setUnnaturalChoiceCount(question.keywords[UNNATURAL].count)
                    presenter.showMessage(R.string.flash_messages_answers_create)

                    //コメント入力可能にする
                    presenter.setCommentEditTextEnable()

                    presenter.showProvideAnswerPopupIfNeed(languageId)
                }
                .onError { presenter.stopVotingUnnaturalProgress() }
                .onCompleted(QuestionDetailInteractorImplChoiceUnnaturalClosure3).subscribe())
    }

    override fun choiceNotUnderstand(questionId: Long, choiceParams: ChoiceParams, languageId: Long?) {

        // Same flow as choiceALittleUnnatural, with the count at index NOT_UNDERSTAND.
        compositeSubscription.add(repository.choice(questionId, choiceParams)
                .observeOn(AndroidSchedulers.mainThread())
                .onNext { question ->
                    showQuestionContent(question, QuestionType.WHICH)
                    presenter.setNotUnderstandChoiceCount(question.keywords[NOT_UNDERSTAND].count)
                    presenter.showMessage(R.string.flash_messages_answers_create)

                    //コメント入力可能にする
                    presenter.setCommentEditTextEnable()

                    presenter.showProvideAnswerPopupIfNeed(languageId)
                }
                .onError { presenter.stopVotingNotUnderstandProgress() }
                .onCompleted(QuestionDetailInteractorImplChoiceNotUnderstandClosure3).subscribe())
    }

    override fun createUserFromAnsweredUser(answeredUser: AnsweredUser): com.bratetra.alrovio.data.entity.response.User {
        // Written out in full because User in this file refers to the realm type returned by
        // user().
        return com.bratetra.alrovio.data.entity.response.User().createUserFromAnswerer(answeredUser)
    }

    override fun like(id: Long, answerId: Long) {
        // Success goes to a separate handler. On failure, the presenter is told which answer's
        // like failed.
        compositeSubscription.add(repository.saveLike(id, answerId)
                .observeOn(AndroidSchedulers.mainThread())
                .onNext(QuestionDetailInteractorImplLikeClosure)
                .onError { presenter.onErrorWhileLike(answerId) }
                .onCompleted(QuestionDetailInteractorImplLikeClosure3)
                .subscribe())
    }

    override fun selectCylaVan(questionId: Long, answerId: Long, questionType: QuestionType) {
        // Unlike loadQuestionDetail, the rows are rebuilt before the header and with isUpdate left
        // at true.
        compositeSubscription.add(repository.selectCylaVan(questionId, answerId)
                .observeOn(AndroidSchedulers.mainThread())
                .onNext { question ->
                    createAnswerViewModel(question)
                    showQuestionContent(question, questionType)
                }
                .onError { handleSelectCylaVanError() }
                .onCompleted(QuestionDetailInteractorImplSelectCylaVanClosure3).subscribe())
    }

    override fun selectCylaVanAndCloseQuestion(questionId: Long, answerId: Long, questionType: QuestionType) {
        // Same flow as selectCylaVan, but the repository call also closes the question, so the
        // closed banner appears after showQuestionContent.
        compositeSubscription.add(repository.selectCylaVanAndClose(questionId, answerId)
                .observeOn(AndroidSchedulers.mainThread())
                .onNext { question ->
                    createAnswerViewModel(question)
                    showQuestionContent(question, questionType)
                }
                .onError { handleSelectCylaVanError() }
                .onCompleted(QuestionDetailInteractorImplSelectCylaVanAndCloseQuestionClosure3).subscribe())
    }

    override fun postSticker(stickerId: Long, questionId: Long?, type: String, languageId: Long, questionerId: Long?, question: Question) {
        // Without a question id nothing is sent, and the user sees the post failure message.
        if (questionId == null) {
            presenter.showMessage(R.string.error_answer_fail_to_post_message)
            return
        }

        // For WHICH questions the sticker carries the keyword the user voted for.
        val choicedKeyword = createChoicedKeyword(question)
        val params = createStickerAnswerParams(stickerId)

        // The tutorial flag goes with every post. The new row is built from the server's answer
        // and appended through showPostedAnswer.
        compositeSubscription.add(repository.createAnswer(params, questionId, type, languageId, choicedKeyword, isTutorial())
                .onNext { answer ->
                    presenter.showPostedAnswer(createAnswerViewModelFromAnswer(answer.answer, answer.type, answer.languageId, questionerId))
                }
                .onError {
                    CrashLogger.getInstance().send(it)
                    presenter.showMessage(R.string.error_answer_fail_to_post_message)
                }
                .onCompleted(QuestionDetailInteractorImplPostStickerClosure3)
                .subscribe())
    }

    override fun postAnswer(content: String, question: Question) {
        val choicedKeyword: ChoicedKeyword = createChoicedKeyword(question)
        // first holds the request body. second holds the animation type that quickAnswerFlag
        // worked out from the question's age.
        val answerParamQuickTypePair: Pair<AnswerParams, QuickReplyAnimationType> = createAnswerParams(content, question)

        if (hasAudio()) {
            // The attachments are set only if a temp file path was saved earlier through
            // saveAudioFile or saveImageFile.
            createAudioParam(answerParamQuickTypePair.first)
        }

        if (hasImage()) {
            createImageParam(answerParamQuickTypePair.first)
        }

        // A missing question id becomes 0. The language argument falls back to countryId and then
        // to 0, so COUNTRY questions send their country here.
        compositeSubscription.add(repository.createAnswer(answerParamQuickTypePair.first, question.id
                ?: 0, question.type, (question.languageId ?: question.countryId) ?: 0, choicedKeyword, isTutorial())
                .map(QuestionDetailInteractorImplPostAnswerClosure(choicedKeyword))
                .map { it: DummyAnswer ->
                    it.answer.image_url = repository.imageFilePath()
                    it
                }
                .map { it: DummyAnswer ->
                    it.answer.audio_url = repository.audioFilePath()
                    it
                }
                .onNext {

                    // When an image was uploaded, the row is shown with a progress indicator. Both
                    // branches pass the quick animation type.
                    if (it.answer.image_id != null) {
                        presenter.showPostedAnswerWithUpdatingProgress(createAnswerViewModelFromAnswer(it.answer, it.type, it.languageId, question.user?.id), answerParamQuickTypePair.second)
                    } else {
                        presenter.showPostedAnswer(createAnswerViewModelFromAnswer(it.answer, it.type, it.languageId, question.user?.id), answerParamQuickTypePair.second)
                    }
                }
                .onError(QuestionDetailInteractorImplPostAnswerClosure5)
                .onCompleted {
                    // Temp files are deleted only on completion in this chain, so a later post
                    // will not reuse them.
                    deleteTempFile()
                }
                .subscribe())
    }

    override fun getMentionCandidates(question: Question?): List<MentionCandidate> {

        val questioner = question?.user

        // A missing question, questioner or questioner id gives no candidates.
        if (question == null || questioner == null || questioner.id == null) {
            return emptyList()
        } else {

            // Users are never offered themselves. The questioner leads the list only when someone
            // else is viewing.
            val candidates = if (questioner.id != repository.getUser().id) {
                Observable.just(MentionCandidate(questioner.id, questioner.name, questioner.imageUrl))
            } else {
                Observable.empty<MentionCandidate>()
            }

            if (question.answers == null || question.answers.isEmpty()) {
                // Observable.just and empty emit synchronously, so toBlocking().single() returns
                // at once. With no answers, the result is empty or just the questioner.
                return candidates.toList().toBlocking().single()
            } else {
                // The questioner comes first, followed by one candidate per answer in answer
                // order.
                val mentionCandidatesOfAnswers: Observable<MentionCandidate> =
                        candidates.concatWith(
                                Observable.from(question.answers).map(QuestionDetailInteractorImplGetMentionCandidatesClosure))

                // Duplicates are removed by the key given to distinct. Then entries with a null id
                // or the logged-in user's id are dropped, which also clears out the viewer's own
                // answers.
                return mentionCandidatesOfAnswers
                        .distinct(QuestionDetailInteractorImplGetMentionCandidatesClosure2)
                        .filter { it.id != null && it.id != repository.getUser().id }
                        .toList().toBlocking().single()
            }
        }
    }

    override fun hasImage(): Boolean {
        // Attachment state lives only in the repository's saved path. It is set by saveImageFile
        // and cleared by deleteImage or after a completed post.
        return repository.imageFilePath() != null
    }

    override fun hasAudio(): Boolean {
        return repository.audioFilePath() != null
    }

    override fun saveImageFile(path: String?) {
        // A null path leaves any earlier saved path in place.
        path?.apply {
            repository.saveImageFilePath(this)
        }
    }

    override fun deleteImage() {
        repository.deleteImageFile()
    }

    override fun deleteAudio() {
        repository.deleteAudioFile()
    }

    /**
     * Same rule as saveImageFile: a null path keeps the earlier audio path.
     */
    override fun saveAudioFile(path: String?) {
        path?.apply {
            repository.saveAudioFilePath(this)
        }
    }

    override fun isLoginUser(questionerId: Long?): Boolean {
        try {
            // A null questioner id is never treated as the logged-in user.
            return if (questionerId != null) questionerId == repository.getUser().id else false
        } catch (e: RuntimeException) {
            e.printStackTrace()
            CrashLogger.getInstance().send(e)
            return false
        }
    }

    override fun isTutorial(): Boolean {
        // The tutorial runs until the preferences say it has finished.
        return !PreferencesManager.isTutorialFinish()
    }

    override fun reloadAnswer(editedAnswerNum: Int, questionId: Long) {
        // Refetches the whole question after an answer edit and rebuilds every row, then clears
        // the stored edited position.
        addSubscription(repository.getQuestionById(questionId)
                .observeOn(AndroidSchedulers.mainThread())
                .onNext { question ->
                    createAnswerViewModel(question)
                    presenter.showMessage(R.string.flash_messages_answers_edit)
                    repository.resetEditedAnswerPosition()
                }
                .onError { presenter.showMessage(R.string.error_answer_fail_to_patch_message) }
                .onCompleted(QuestionDetailInteractorImplReloadAnswerClosure3)
                .subscribe())
    }

    override fun convertAnswerToAnswerViewModel(question: Question) {
        // The rows are rebuilt with isUpdate = true.
        createAnswerViewModel(question)
    }

    internal fun createBookmark(params: BookMarkParams) {
        compositeSubscription.add(repository.createBookmark(params)
                .observeOn(AndroidSchedulers.mainThread())
                .onNext { response ->
                    handleCreateBookmarkResponse(response)
                }
                .onError { presenter.showMessage(R.string.error_common_message) }
                .onCompleted(QuestionDetailInteractorImplCreateBookmarkClosure3)
                .subscribe()
        )
    }

    internal fun deleteBookmark(bookmarkId: Long, type: String, answerId: Long? = null) {
        compositeSubscription.add(repository.deleteBookmark(bookmarkId)
                .observeOn(AndroidSchedulers.mainThread())
                .onNext { response ->
                    when (type) {
                        "Answer" -> presenter.removeAnswerBookmark(answerId)
                        else -> presenter.removeBookmark()
                    }
                }
                .onError { presenter.showMessage(R.string.error_common_message) }
                .onCompleted(QuestionDetailInteractorImplDeleteBookmarkClosure3)
                .subscribe()
        )
    }

    internal fun handleSelectCylaVanError() {
        // If the presenter's own error handler throws, the generic error message is shown instead.
        try {
            presenter.onErrorWhileSelectCylaVan()
        } catch (e: Exception) {
            presenter.showMessage(R.string.error_common_message)
        }
    }

    internal open fun createStickerAnswerParams(stickerId: Long): AnswerParams {
        val params = AnswerParams()
        val answerCreate = AnswerCreateParams()
        answerCreate.content = null
        // The sticker id is sent as text. A sticker has no content or attachments and is never
        // quick.
        answerCreate.stamp_id = stickerId.toString()
        answerCreate.quick = NOT_QUICK
        params.answer = answerCreate
        params.image = null
        params.audio = null
        return params
    }

    internal open fun createAnswerParams(content: String, question: Question): Pair<AnswerParams, QuickReplyAnimationType> {
        // question.user is dereferenced without a null check here, so the question must have a
        // user.
        val quickAnimatedTypePair = quickAnswerFlag(question.createdAt, question.user.id, repository.getUser().id)

        val params = AnswerParams()
        val answerCreate = AnswerCreateParams()
        answerCreate.content = content
        answerCreate.quick = quickAnimatedTypePair.first
        // image and audio keep AnswerParams' defaults here. postAnswer fills them afterwards when
        // temp files exist.
        answerCreate.stamp_id = null
        params.answer = answerCreate
        return params to quickAnimatedTypePair.second
    }

    internal open fun createChoicedKeyword(question: Question): ChoicedKeyword {
        val choicedKeyword = ChoicedKeyword()
        val questionType = QuestionType.from(question.type)
        // Only WHICH questions carry a keyword. Other types get a ChoicedKeyword with its default
        // values.
        if (questionType == QuestionType.WHICH) {
            // The first keyword the user chose is used. With none chosen, id 0 and the name
            // "natural" are sent.
            val keyword = question.keywords.firstOrNull { it.choiced }
            choicedKeyword.id = keyword?.id ?: 0
            choicedKeyword.name = keyword?.name ?: "natural"
        }
        return choicedKeyword
    }

    internal open fun createImageParam(params: AnswerParams) {
        val image = Image()
        // Copies the saved local path. The repository handles the upload from it.
        image.url = repository.imageFilePath()
        params.image = image
    }

    internal open fun createAudioParam(params: AnswerParams) {
        val audio = Audio()
        audio.url = repository.audioFilePath()
        params.audio = audio
    }

    /**
     * Builds the answer rows: the featured answer first, if one is found, followed by every answer
     * including the featured one again. Only the leading copy carries isCylaVan, and no row
     * shows the crown once a featured answer exists.
     */
    internal open fun createAnswerViewModel(question: Question, isUpdate: Boolean = true) {
        // A copy of the answers. The cylaVanId lookup and the main loop both read from it.
        val answers: MutableList<Answer> = question.answers.toMutableList()
        val answerViewModels: MutableList<AnswerViewModel> = mutableListOf()
        var existsCylaVan = false

        if (question.cylaVanId != null) {
            // If no answer matches cylaVanId, no leading row is added and existsCylaVan stays
            // false. In that case every row in the loop below gets isCylaVan true.
            answers.filter { it.id == question.cylaVanId }.firstOrNull()?.also {
                val m = AnswerViewModel().apply {
                    this.answeredUser = it.answeredUser
                    this.questionId = question.id
                    this.answerId = it.id
                    // A deleted answerer has a null id. They get -1 here, and isDeletedUser on the
                    // next line is set from that same null.
                    this.answererId = it.answeredUser.id ?: -1
                    this.answererImageUrl = it.answeredUser.image_url ?: "missing_thumb.png"
                    this.isDeletedUser = it.answeredUser.id == null
                    this.answererName = it.answeredUser.name ?: ""
                    this.audioId = it.audio_id
                    this.audioUrl = it.audio_url
                    this.bookmarkId = it.bookmark_id
                    this.content = it.content ?: ""
                    this.imageId = it.image_id
                    this.imageUrl = it.image_url
                    this.stampId = it.stamp_id
                    this.questionerId = question.user?.id
                    this.numOfLikes = it.likesCount
                    this.isLiked = it.liked
                    this.keywordId = it.choicedKeyword?.id
                    this.keywordName = it.choicedKeyword?.name
                    this.selectionResourceId = getSelectionResourceId(it.choicedKeyword?.name)
                    // The defaults differ, -1 and 0, so two missing ids never count as the same
                    // person. Example: both null gives -1 versus 0, which is false.
                    this.isAnswererSameToQuestioner = (question.user.id ?: -1) == (it.answeredUser.id ?: 0)
                    this.isCylaVan = true
                    this.timeAgo = ElapsedDatesManager.create(it.created_at)
                    // A quick badge is never shown on the questioner's own answers.
                    this.quick = (it.quick && !this.isAnswererSameToQuestioner)
                    this.isCountryQuestion = QuestionType.from(question.type) == QuestionType.COUNTRY
                    this.isQuestionerSameToLoginUser = repository.getUser().id == question.user.id
                    this.crownVisibility = View.GONE
                    // Passes the logged-in user's premium status. See canPlayAudio for the four
                    // ways playback is allowed.
                    this.doesUserCanPlayOthersAudio = canPlayAudio(this.questionerId, repository.getUser().id, this.answererId, repository.getUser().isPremium())
                    this.answer = it
                }

                // The earth icon marks a country question. Any other type uses the native-language
                // icon.
                when (m.isCountryQuestion) {
                    true -> {
                        m.nativeIcon = R.string.ic_earth
                    }
                    false -> {
                        m.nativeIcon = R.string.ic_gl_ico_native
                    }
                }

                if (!m.isDeletedUser) {
                    when (!m.isCountryQuestion) {
                        true -> {
                            // Prefers the answerer's native language that matches the question's
                            // language. Otherwise it takes their first native language, and with
                            // none at all the resource id and nativeLanguageId are 0.
                            val nativeLanguage: Language? = it.answeredUser.native_languages.filter { it.languageId == question.languageId }.firstOrNull()
                                    ?: it.answeredUser.native_languages.firstOrNull()
                            nativeLanguage?.also {
                                m.languageOrCountryResourceId = LanguageInfoManager.getResId(it.languageId)
                            } ?: run {
                                m.languageOrCountryResourceId = 0
                            }
                            m.nativeLanguageId = nativeLanguage?.languageId ?: 0
                        }
                        false -> {
                            it.answeredUser.countryId?.also {
                                // The country id is narrowed to Int for the lookup. An unknown
                                // country gives 0 for both the id and the resource.
                                val country: CountryInfo? = CountryInfoManager.get(it.toInt())
                                m.countryId = country?.id?.toLong() ?: 0
                                m.languageOrCountryResourceId = if (country != null) country.resourceId else 0
                            } ?: run {
                                m.countryId = 0
                                m.languageOrCountryResourceId = 0
                            }
                        }
                    }
                } else {
                    m.languageOrCountryResourceId = 0
                    m.countryId = 0
                }

                // Stickers count as images for display.
                m.hasImage = it.image_url != null || it.stamp_id != null
                m.hasAudio = it.audio_url != null
                m.voteIcon = R.string.ic_vote
                // Voting needs the answer to be unliked and not the viewer's own. A deleted user's
                // -1 never matches the viewer.
                m.isCanVote = !m.isLiked && m.answererId != repository.getUser().id
                answerViewModels.add(m)
                existsCylaVan = true
            }
        }

        // Builds every row, in the order the server sent them. When a cylaVanId answer was found
        // above, that answer appears a second time in this loop.
        answers.forEach {
            val m = AnswerViewModel().apply {
                this.answeredUser = it.answeredUser
                this.questionId = question.id
                this.answerId = it.id
                this.answererId = it.answeredUser.id ?: -1
                this.answererImageUrl = it.answeredUser.image_url ?: "missing_thumb.png"
                this.isDeletedUser = it.answeredUser.id == null
                this.answererName = it.answeredUser.name ?: ""
                this.audioId = it.audio_id
                this.audioUrl = it.audio_url
                this.bookmarkId = it.bookmark_id
                this.content = it.content ?: ""
                this.imageId = it.image_id
                this.imageUrl = it.image_url
                this.stampId = it.stamp_id
                this.questionerId = question.user?.id
                this.numOfLikes = it.likesCount
                this.isLiked = it.liked
                this.keywordId = it.choicedKeyword?.id
                this.keywordName = it.choicedKeyword?.name
                this.selectionResourceId = getSelectionResourceId(it.choicedKeyword?.name)
                this.isAnswererSameToQuestioner = (question.user.id ?: -1) == (it.answeredUser.id ?: 0)
                // A matching answer found above sets existsCylaVan, so this is false for every row
                // in that case.
                this.isCylaVan = question.cylaVanId != null && !existsCylaVan
                this.timeAgo = ElapsedDatesManager.create(it.created_at)
                this.quick = (it.quick && !this.isAnswererSameToQuestioner)
                this.isCountryQuestion = QuestionType.from(question.type) == QuestionType.COUNTRY
                // Inside apply, questionerId refers to this row's property set a few lines above.
                // That assignment must stay before this line and canPlayAudio.
                this.isQuestionerSameToLoginUser = repository.getUser().id == questionerId
                this.doesUserCanPlayOthersAudio = canPlayAudio(questionerId, repository.getUser().id, this.answererId, repository.getUser().isPremium())
                this.answer = it

                // The crown is shown only to the questioner, for non-sticker answers, while no answer is featured yet
                if (!existsCylaVan && this.isQuestionerSameToLoginUser && this.stampId == null) {
                    this.crownVisibility = View.VISIBLE
                } else {
                    this.crownVisibility = View.GONE
                }


            }

            // Same flag and icon rules as the cylaVanId row above.
            when (m.isCountryQuestion) {
                true -> {
                    m.nativeIcon = R.string.ic_earth
                }
                false -> {
                    m.nativeIcon = R.string.ic_gl_ico_native
                }
            }
            if (!m.isDeletedUser) {
                when (!m.isCountryQuestion) {
                    true -> {
                        val nativeLanguage = it.answeredUser.native_languages.filter { it.languageId == question.languageId }.firstOrNull()
                                ?: it.answeredUser.native_languages.firstOrNull()

                        nativeLanguage?.also {
                            m.languageOrCountryResourceId = LanguageInfoManager.getResId(it.languageId)
                        } ?: run {
                            m.languageOrCountryResourceId = 0
                        }

                        m.nativeLanguageId = nativeLanguage?.languageId ?: 0
                    }
                    false -> {
                        it.answeredUser.countryId?.also {
                            val country: CountryInfo? = CountryInfoManager.get(it.toInt())
                            m.countryId = country?.id?.toLong() ?: 0
                            m.languageOrCountryResourceId = if (country != null) country.resourceId else 0
                        } ?: run {
                            m.countryId = 0
                            m.languageOrCountryResourceId = 0
                        }
                    }
                }
            } else {
                m.languageOrCountryResourceId = 0
                m.countryId = 0
            }

            m.hasImage = it.image_url != null || it.stamp_id != null
            m.hasAudio = it.audio_url != null
            m.voteIcon = R.string.ic_vote
            // Same voting rule as above.
            m.isCanVote = !m.isLiked && m.answererId != repository.getUser().id
            answerViewModels.add(m)
        }


        // A single update with the full list, replacing the rows the presenter held before.
        presenter.updateAnswers(answerViewModels, repository.getUser(), isUpdate)
    }

    /**
     * Builds the row for an answer the user just posted. languageId picks the native language to
     * show, and questionType decides between the country and language displays.
     */
    internal open fun createAnswerViewModelFromAnswer(answer: Answer, questionType: String, languageId: Long, questionerId: Long?): AnswerViewModel {
        val m = AnswerViewModel()

        m.answererId = answer.answeredUser.id
        m.questionerId = questionerId
        m.answererName = answer.answeredUser.name
        m.answererImageUrl = answer.answeredUser.image_url ?: "missing_thumb.png"
        // A freshly posted answer comes from the logged-in user, so the row starts as not deleted,
        // not votable, unbookmarked and uncrowned.
        m.isDeletedUser = false
        // Provisional value. The COUNTRY branch below replaces it with the looked-up id, or 0.
        m.countryId = answer.answeredUser.countryId
        m.imageId = answer.image_id
        m.audioId = answer.audio_id
        m.imageUrl = answer.image_url
        m.audioUrl = answer.audio_url
        m.stampId = answer.stamp_id
        m.hasImage = answer.image_url != null || answer.stamp_id != null
        m.hasAudio = answer.audio_url != null
        m.isLiked = answer.liked
        m.numOfLikes = answer.likesCount
        m.isCanVote = false
        m.bookmarkId = null
        m.keywordId = answer.choicedKeyword?.id
        m.keywordName = answer.choicedKeyword?.name
        m.selectionResourceId = getSelectionResourceId(m.keywordName)
        m.voteIcon = R.string.ic_vote
        m.answerId = answer.id
        m.timeAgo = ElapsedDatesManager.create(answer.created_at)
        // Taken from the server's value as is, without the questioner check used in
        // createAnswerViewModel.
        m.quick = answer.quick
        // A direct comparison of the two ids, so two null ids count as equal here.
        m.isAnswererSameToQuestioner = m.answererId == m.questionerId
        m.isQuestionerSameToLoginUser = m.questionerId == repository.getUser().id
        m.isCylaVan = false
        m.crownVisibility = View.GONE
        m.content = answer.content
        m.isCountryQuestion = QuestionType.from(questionType) == QuestionType.COUNTRY
        m.answeredUser = answer.answeredUser
        // Playback is always allowed on the poster's own new answer.
        m.doesUserCanPlayOthersAudio = true
        m.answer = answer

        when (!m.isCountryQuestion) {
            true -> {
                m.nativeIcon = R.string.ic_gl_ico_native
            }
            false -> {
                m.nativeIcon = R.string.ic_earth
            }
        }

        when (!m.isCountryQuestion) {
            true -> {
                // Same language fallback as in createAnswerViewModel, but matched against the
                // languageId passed in.
                val nativeLanguage = answer.answeredUser.native_languages.filter { it.languageId == languageId }.firstOrNull()
                        ?: answer.answeredUser.native_languages.firstOrNull()
                nativeLanguage?.also {
                    m.languageOrCountryResourceId = LanguageInfoManager.getResId(it.languageId)
                } ?: run {
                    m.languageOrCountryResourceId = 0
                }
                m.nativeLanguageId = nativeLanguage?.languageId ?: 0
            }
            false -> {
                answer.answeredUser.countryId?.also {
                    val country: CountryInfo? = CountryInfoManager.get(it.toInt())
                    m.countryId = country?.id?.toLong() ?: 0
                    m.languageOrCountryResourceId = if (country != null) country.resourceId else 0
                } ?: run {
                    m.countryId = 0
                    m.languageOrCountryResourceId = 0
                }
            }
        }

        return m
    }

    internal open fun canPlayAudio(questionerId: Long?, loginUserId: Long, answererId: Long?, isPremium: Boolean): Boolean {
        // Any one condition is enough. Example: a non-premium viewer 7, questioner 5 and answerer
        // 9 gives false, while answerer 5 or viewer 5 gives true.
        return isPremium ||
                answererId == loginUserId ||
                answererId == questionerId ||
                questionerId == loginUserId
    }

    // An answer is quick when it is posted within QUICK_RESPONSE_TIME minutes of the question's creation
    private fun quickAnswerFlag(questionCreatedAt: String?, questionerId: Long?, loginUserId: Long): Pair<Long, QuickReplyAnimationType> {

        // Without a creation time, the answer is never quick and the animation type is ERROR.
        if (questionCreatedAt == null) return NOT_QUICK to QuickReplyAnimationType.ERROR

        val questionCreated = DateTime.parse(questionCreatedAt)
        val now = DateTime.now().toDateTimeISO()

        // The result is questionCreated minus now, which is negative for a question in the past.
        // Example: a question posted 45 minutes ago gives -45.
        val duration = Duration(now, questionCreated)

        // Example: -45 minutes is at least -60, so the answer is QUICK and within(45) gets the
        // positive minute count. -90 falls through to NOT_QUICK. standardMinutes truncates toward
        // zero, so 60.5 minutes still counts as -60.
        return when {
            // The questioner's own answer is never quick. Answers to a question without a known
            // questioner are judged on time alone.
            questionerId != null && questionerId != loginUserId && duration.standardMinutes >= QUICK_RESPONSE_TIME -> QUICK to QuickReplyAnimationType.within(Math.abs(duration.standardMinutes))
            questionerId == null && duration.standardMinutes >= QUICK_RESPONSE_TIME -> QUICK to QuickReplyAnimationType.within(Math.abs(duration.standardMinutes))
            else -> NOT_QUICK to QuickReplyAnimationType.ERROR
        }
    }

    private fun deleteTempFile() {
        // Clears both saved paths, so hasImage and hasAudio are false for the next post.
        repository.deleteImageFile()
        repository.deleteAudioFile()
    }

    private fun handleCreateBookmarkResponse(response: BookMarkResponse) {
        // For "Answer", response.id selects the row and bookmarkId is stored on it. For any other
        // type, response.id is given to setBookmark.
        when (response.type) {
            "Answer" -> {
                presenter.setBookmarkIdToAnswer(response.id, response.bookmarkId)
            }
            else -> {
                presenter.setBookmark(response.id)
            }
        }

        presenter.showMessage(R.string.bookmarked_title)

        // The extra dialog appears only when the server marks this as the user's first bookmark.
        if (response.isFirstBookmark) {
            presenter.showFirstBookmarkDialog()
        }
    }

    private fun getSelectionResourceId(keywordName: String?): Int {
        // Starts at natural. A null name, or a name that maps to NATURAL or any other type, keeps
        // this value.
        var selectionResourceId = R.string.questions_show_choice_keyword_natural
        keywordName?.also {
            when (ChoiceType.from(it)) {
                ChoiceType.A_LITTLE_UNNATURAL -> {
                    selectionResourceId = R.string.questions_show_choice_keyword_a_little_unnatural
                }
                ChoiceType.UNNATURAL -> {
                    selectionResourceId = R.string.questions_show_choice_keyword_unnatural
                }
                ChoiceType.NOT_UNDERSTAND -> {
                    selectionResourceId = R.string.questions_show_choice_keyword_not_understand
                }
            }
        }
        return selectionResourceId
    }
}
