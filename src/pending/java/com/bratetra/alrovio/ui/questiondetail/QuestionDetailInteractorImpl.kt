/*
 * Runs the question detail screen's logic between a QuestionDetailRepository and an attached
 * QuestionDetailPresenter. Loads, cylaVan selection and bookmark calls return Single or
 * Completable values for the caller to subscribe to. Keyword choices, likes, answer posts and
 * disagreements are subscribed here, observed on the Android main thread (except sticker posts,
 * which have no observeOn), and their results or failures are pushed to the presenter. Every
 * subscription made here goes into the shared CompositeSubscription, which close() clears. Image
 * and audio paths saved through saveImageFile/saveAudioFile stay in the repository until
 * postAnswer sends them and deletes the temp files on completion.
 */
package com.bratetra.alrovio.ui.questiondetail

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
import com.bratetra.alrovio.data.entity.response.Question
import com.bratetra.alrovio.data.realm.User
import com.bratetra.alrovio.models.MentionCandidate
import com.bratetra.alrovio.presentation.viewModel.AnswerViewModel
import com.bratetra.alrovio.ui.CountryInfoManager
import com.bratetra.alrovio.ui.LanguageInfoManager
import com.bratetra.alrovio.util.CrashLogger
import com.bratetra.alrovio.util.ElapsedDatesManager
import com.bratetra.alrovio.util.PreferencesManager
import com.bratetra.alrovio.util.enums.ChoiceType
import com.bratetra.alrovio.enums.QuestionType
import com.bratetra.alrovio.enums.QuickReplyAnimationType
import com.bratetra.alrovio.util.extension.onNext
import com.bratetra.alrovio.util.extension.plusAssign
import org.joda.time.DateTime
import org.joda.time.Duration
import rx.Completable
import rx.Observable
import rx.Single
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * Open so its internal helpers can be overridden; the repository and the CompositeSubscription are
 * supplied by the caller and shared with it.
 */
open class QuestionDetailInteractorImpl(
    val repository: QuestionDetailRepository, val compositeSubscription: CompositeSubscription
) : QuestionDetailInteractor {

    /**
     * attachPresenter must run before any method that reports to the presenter, otherwise Kotlin
     * throws UninitializedPropertyAccessException on first access.
     */
    lateinit var presenter: QuestionDetailPresenter

    override fun user(): User = repository.user

    /**
     * Lets callers that subscribe to the returned Singles register those subscriptions too, so
     * close() cancels them with the internal ones.
     */
    override fun addSubscription(subscription: Subscription) {
        compositeSubscription.add(subscription)
    }

    override fun attachPresenter(presenter: QuestionDetailPresenter) {
        this.presenter = presenter
    }

    /**
     * In RxJava 1, clear unsubscribes everything held but leaves the composite usable, so the
     * interactor can keep adding subscriptions after close.
     */
    override fun close() {
        compositeSubscription.clear()
    }

    /**
     * The repository stream is turned into a Single, so it must emit exactly one item; no item or
     * more than one makes the Single fail.
     */
    override fun loadQuestionDetail(questionId: Long): Single<Question> {
        return repository.getAnswers(questionId).toSingle()
    }

    /**
     * Same request as loadQuestionDetail with the answerId passed along, with the same one-item
     * rule.
     */
    override fun loadPrevAnswers(questionId: Long, answerId: Long): Single<Question> {
        return repository.getAnswers(questionId, answerId).toSingle()
    }

    override fun loadCylaVan(questionId: Long, answerId: Long): Single<Answer> {
        return repository.getAnswer(questionId, answerId).toSingle()
    }

    /**
     * A WHICH question keeps the comment box disabled until a keyword is chosen; any other type
     * enables it at once.
     */
    override fun showQuestionContent(question: Question, type: QuestionType) {
        presenter.setQuestionToView(question)
        if (type == QuestionType.WHICH) {
            shouldEnableCommentEditText(question.keywords)
        } else {
            presenter.setCommentEditTextEnable()
        }
    }

    override fun shouldEnableCommentEditText(keywords: List<Keyword>) {
        // A null choiced flag counts as not chosen, so a keyword list with only nulls or falses
        // disables the box.
        val shouldChoice = keywords.filter { it.choiced ?: false }
        if (shouldChoice.isNotEmpty()) {
            presenter.setCommentEditTextEnable()
        } else {
            presenter.setCommentEditTextDisable()
        }
    }

    override fun prepareAnswerAudioFile(audioId: Long?, url: String?, position: Int) {
        // The same url goes into both url slots of the Audio; the repository result and the list
        // position go to the presenter to start playback.
        val audio = Audio(audioId, url, url)
        presenter.startPlayingAnswerAudio(repository.getAudio(audio), position)
    }

    /**
     * Main thread observation is needed because every callback touches the presenter. On success
     * the refreshed question is re-rendered as WHICH and the box enabled; on failure only the
     * natural button's progress is stopped.
     */
    override fun choiceNatural(questionId: Long, choiceParams: ChoiceParams) {
        val subscription = repository.choice(questionId, choiceParams)
            .observeOn(AndroidSchedulers.mainThread())
            .onNext { question ->
                showQuestionContent(question, QuestionType.WHICH)
                presenter.showMessage(R.string.flash_messages_answers_create)
                presenter.setCommentEditTextEnable()
            }.onError {
                presenter.stopVotingNaturalProgress()
            }.onCompleted(QuestionDetailInteractorImplChoiceNaturalClosure3)
            .subscribe()
        compositeSubscription.add(subscription)
    }

    /**
     * Same flow as choiceNatural, plus a chance for the presenter to offer the provide-answer
     * popup for languageId; errors stop only this button's progress.
     */
    override fun choiceALittleUnnatural(questionId: Long, choiceParams: ChoiceParams, languageId: Long?) {
        val subscription = repository.choice(questionId, choiceParams)
            .observeOn(AndroidSchedulers.mainThread())
            .onNext { question ->
                showQuestionContent(question, QuestionType.WHICH)
                presenter.showMessage(R.string.flash_messages_answers_create)
                presenter.setCommentEditTextEnable()
                presenter.showProvideAnswerPopupIfNeed(languageId)
            }.onError {
                presenter.stopVotingALittleProgress()
            }.onCompleted(QuestionDetailInteractorImplChoiceALittleUnnaturalClosure3)
            .subscribe()
        compositeSubscription.add(subscription)
    }

    /**
     * Identical to choiceALittleUnnatural except for which progress indicator an error stops.
     */
    override fun choiceUnnatural(questionId: Long, choiceParams: ChoiceParams, languageId: Long?) {
        val subscription = repository.choice(questionId, choiceParams)
            .observeOn(AndroidSchedulers.mainThread())
            .onNext { question ->
                showQuestionContent(question, QuestionType.WHICH)
                presenter.showMessage(R.string.flash_messages_answers_create)
                presenter.setCommentEditTextEnable()
                presenter.showProvideAnswerPopupIfNeed(languageId)
            }.onError {
                presenter.stopVotingUnnaturalProgress()
            }.onCompleted(QuestionDetailInteractorImplChoiceUnnaturalClosure3)
            .subscribe()
        compositeSubscription.add(subscription)
    }

    /**
     * Identical to choiceUnnatural except that errors stop the not-understand progress.
     */
    override fun choiceNotUnderstand(questionId: Long, choiceParams: ChoiceParams, languageId: Long?) {
        val subscription = repository.choice(questionId, choiceParams)
            .observeOn(AndroidSchedulers.mainThread())
            .onNext { question ->
                showQuestionContent(question, QuestionType.WHICH)
                presenter.showMessage(R.string.flash_messages_answers_create)
                presenter.setCommentEditTextEnable()
                presenter.showProvideAnswerPopupIfNeed(languageId)
            }.onError {
                presenter.stopVotingNotUnderstandProgress()
            }.onCompleted(QuestionDetailInteractorImplChoiceNotUnderstandClosure3)
            .subscribe()
        compositeSubscription.add(subscription)
    }

    /**
     * Builds a fresh response User and fills it from the answerer's data.
     */
    override fun createUserFromAnsweredUser(answeredUser: AnsweredUser): com.bratetra.alrovio.data.entity.response.User {
        return com.bratetra.alrovio.data.entity.response.User().createUserFromAnswerer(answeredUser)
    }


    /**
     * Only failure reaches the presenter, with answerId, so the view can undo its like state for
     * that answer.
     */
    override fun like(questionId: Long, answerId: Long) {
        val subscription = repository.saveLike(questionId, answerId)
            .observeOn(AndroidSchedulers.mainThread())
            .onNext(QuestionDetailInteractorImplLikeClosure)
            .onError {
                presenter.onErrorWhileLike(answerId)
            }
            .onCompleted(QuestionDetailInteractorImplLikeClosure3)
            .subscribe()
        compositeSubscription.add(subscription)
    }

    /**
     * Returned as a Single for the caller to subscribe to; nothing is added to the composite here.
     */
    override fun selectCylaVan(answerId: Long, questionId: Long): Single<Question> {
        return repository.selectCylaVan(answerId, questionId).toSingle()
    }

    override fun selectCylaVanAndCloseQuestion(answerId: Long, questionId: Long): Single<Question> {
        return repository.selectCylaVanAndClose(answerId, questionId).toSingle()
    }

    override fun postSticker(
        stickerId: Long,
        questionId: Long?,
        type: String,
        languageId: Long,
        questionerId: Long?,
        question: Question
    ) {
        // Without a question id no request is sent; the user just sees the post-failed message.
        if (questionId == null) {
            presenter.showMessage(R.string.error_answer_fail_to_post_message)
            return
        }
        val keyword = createChoicedKeyword(question)
        val param = createStickerAnswerParams(stickerId)
        // The request carries the question's chosen keyword and the tutorial flag. On success the
        // shown answer takes type and languageId from the response; failures are sent to
        // CrashLogger before the message.
        val subscription = repository.createAnswer(param, questionId, type, languageId, keyword, isTutorial())
            .onNext { dummy ->
                presenter.showPostedAnswer(createAnswerViewModelFromAnswer(dummy.answer, dummy.type, dummy.languageId, questionerId))
            }.onError { throwable ->
                CrashLogger.getInstance().send(throwable)
                presenter.showMessage(R.string.error_answer_fail_to_post_message)
            }.onCompleted(QuestionDetailInteractorImplPostStickerClosure3)
            .subscribe()
        compositeSubscription.add(subscription)
    }

    /**
     * Steps run in order: params and quick flag, then audio and image attached from the saved temp
     * paths, then the request. A null question id becomes 0, and the language falls back to
     * countryId, then 0.
     */
    override fun postAnswer(content: String, question: Question) {
        val keyword = createChoicedKeyword(question)
        val param = createAnswerParams(content, question)
        if (hasAudio()) {
            createAudioParam(param.first)
        }
        if (hasImage()) {
            createImageParam(param.first)
        }
        compositeSubscription += repository.createAnswer(
            param.first,
            question.id ?: 0,
            question.type,
            question.languageId ?: question.countryId ?: 0,
            keyword,
            isTutorial()
        ).map(QuestionDetailInteractorImplPostAnswerClosure(keyword))
            .map { answer ->
                answer.answer.image_url = repository.imageFilePath()
                answer
            }.map { answer ->
                answer.answer.audio_url = repository.audioFilePath()
                answer
            }.onNext { answer ->
                if (answer.answer.image_id != null) {
                    presenter.showPostedAnswerWithUpdatingProgress(
                        createAnswerViewModelFromAnswer(answer.answer, answer.type, answer.languageId, question.user?.id), param.second
                    )
                    return@onNext
                }
                presenter.showPostedAnswer(
                    createAnswerViewModelFromAnswer(answer.answer, answer.type, answer.languageId, question.user?.id), param.second
                )
            }.onError(QuestionDetailInteractorImplPostAnswerClosure5)
            .onCompleted {
                // Temp files are deleted only on completion; after an error the saved paths remain
                // and hasImage/hasAudio still report them.
                deleteTempFile()
            }.subscribe()
    }

    /**
     * Answerers are merged after the questioner, duplicates dropped by the distinct key, then null
     * ids and the logged-in user filtered out. Example: questioner 5, login user 7, answers by 7
     * and 8 gives 5 and 8. toBlocking runs at once because every source is an in-memory list.
     */
    override fun getMentionCandidates(question: Question?): List<MentionCandidate> {
        if (question == null || question.user == null || question.user?.id == null) {
            return emptyList()
        }

        // True when the question belongs to the logged-in user.
        val checkMyId = question.user?.id == repository.user.id

        // The questioner is a candidate unless it is the logged-in user
        val owner: Observable<MentionCandidate> = if (!checkMyId) {
            Observable.just(MentionCandidate(question.user?.id, question.user?.name ?: "", question.user?.imageUrl))
        } else {
            Observable.empty()
        }

        val answers = question.answers
        if (answers == null || answers.isEmpty()) {
            // With no answers the list holds the questioner alone, or is empty for one's own
            // question.
            return owner.toList().toBlocking().single()
        }

        return owner.concatWith(Observable.from(answers).map(QuestionDetailInteractorImplGetMentionCandidatesClosure))
            .distinct(QuestionDetailInteractorImplGetMentionCandidatesClosure2)
            .filter { it.id != null && it.id != repository.user.id }
            .toList()
            .toBlocking()
            .single()
    }

    /**
     * A saved temp image path is the only test; the file itself is not checked.
     */
    override fun hasImage(): Boolean {
        return repository.imageFilePath() != null
    }

    /**
     * Like hasImage, only the saved audio path is checked.
     */
    override fun hasAudio(): Boolean {
        return repository.audioFilePath() != null
    }

    /**
     * A null path is ignored, so any earlier saved path stays in place.
     */
    override fun saveImageFile(filePath: String?) {
        if (filePath != null) {
            repository.saveImageFilePath(filePath)
        }
    }

    override fun deleteImage() {
        repository.deleteImageFile()
    }

    override fun deleteAudio() {
        repository.deleteAudioFile()
    }

    override fun saveAudioFile(filePath: String?) {
        if (filePath != null) {
            repository.saveAudioFilePath(filePath)
        }
    }

    /**
     * A null id gives false; a RuntimeException while reading the repository user is logged and
     * also gives false.
     */
    override fun isLoginUser(userId: Long?): Boolean {
        try {
            userId?.let { return it == repository.user.id }
        } catch (e: RuntimeException) {
            e.printStackTrace()
            CrashLogger.getInstance().send(e)
        }
        return false
    }

    /**
     * True for as long as the preferences do not mark the tutorial finished.
     */
    override fun isTutorial(): Boolean = !PreferencesManager.isTutorialFinish()

    override fun createBookmark(questionId: Long, qType: String): Single<BookMarkResponse> {
        // The bookmark body wraps the question id and its type string.
        return repository.createBookmark(BookMarkParams().apply {
            this.bookmark = BookMarkParams.Bookmark(questionId, qType)
        }).toSingle()
    }

    override fun deleteBookmark(bookmarkId: Long): Completable {
        return repository.deleteBookmark(bookmarkId).toCompletable()
    }

    /**
     * A sticker answer carries the sticker id as a string and no text or media, and is never
     * flagged quick.
     */
    internal open fun createStickerAnswerParams(stickerId: Long): AnswerParams {
        return AnswerParams().apply {
            answer = AnswerCreateParams().apply {
                content = null
                stamp_id = stickerId.toString()
                quick = NOT_QUICK
            }
            image = null
            audio = null
        }
    }

    /**
     * Returns the params paired with the animation type, both taken from quickAnswerFlag for the
     * question's creation time and owner.
     */
    internal open fun createAnswerParams(content: String, question: Question): Pair<AnswerParams, QuickReplyAnimationType> {
        val quickAnswerFlag = quickAnswerFlag(question.createdAt, question.user?.id, repository.user.id)
        return AnswerParams().apply {
            this.answer = AnswerCreateParams().apply {
                this.content = content
                this.quick = quickAnswerFlag.first
                this.stamp_id = null
            }
        } to quickAnswerFlag.second
    }

    /**
     * Only WHICH questions fill the keyword; for them the first chosen keyword is used, or id 0
     * with name "natural" when none is chosen.
     */
    internal open fun createChoicedKeyword(question: Question): ChoicedKeyword {
        val choicedKeyword = ChoicedKeyword()
        if (QuestionType.from(question.type) == QuestionType.WHICH) {
            val naturalKeyword = question.keywords.firstOrNull { it.choiced }
            choicedKeyword.id = naturalKeyword?.id ?: 0
            choicedKeyword.name = naturalKeyword?.name ?: "natural"
        }
        return choicedKeyword
    }

    /**
     * Sends the saved temp image path as the image url.
     */
    internal open fun createImageParam(answerParam: AnswerParams) {
        val image = Image()
        image.url = repository.imageFilePath()
        answerParam.image = image
    }

    /**
     * Sends the saved temp audio path as the audio url.
     */
    internal open fun createAudioParam(answerParam: AnswerParams) {
        val audio = Audio()
        audio.url = repository.audioFilePath()
        answerParam.audio = audio
    }

    /**
     * Builds the view model for an answer just posted: unsettled, answerer id 0, voting off, no
     * bookmark and no crown. An image is shown for an image url or a sticker.
     */
    internal open fun createAnswerViewModelFromAnswer(answer: Answer, qType: String, languageCountryId: Long, questionUserId: Long?): AnswerViewModel {
        return AnswerViewModel().apply {
            this.unsettledAnswer = true
            this.answererId = 0L
            this.questionerId = questionUserId
            this.questionLanguageId = languageCountryId
            this.answererName = answer.answeredUser.name
            this.answererImageUrl = answer.answeredUser.image_url ?: "missing_thumb.png"
            this.deletedUser = false
            this.countryId = answer.answeredUser.countryId
            this.imageId = answer.image_id
            this.audioId = answer.audio_id
            this.imageUrl = answer.image_url
            this.audioUrl = answer.audio_url
            this.stampId = answer.stamp_id
            this.hasImage = answer.image_url != null || answer.stamp_id != null
            this.hasAudio = answer.audio_url != null
            this.liked = answer.liked
            this.numOfDisagreed = answer.disagreesCount.toInt()
            this.disagreed = answer.disagreed
            this.numOfLikes = answer.likesCount.toInt()
            this.canVote = false
            this.bookmarkId = null
            this.keywordId = answer.choicedKeyword?.id
            this.keywordName = answer.choicedKeyword?.name
            // Turns the keyword name into its label; see getSelectionResourceId.
            this.selectionResourceId = getSelectionResourceId(keywordName)
            this.voteIcon = R.string.ic_vote
            this.answerId = answer.id
            this.timeAgo = ElapsedDatesManager.create(answer.created_at)
            this.quick = answer.quick
            this.answererSameToQuestioner = this.answererId == questionUserId
            this.questionerSameToLoginUser = questionUserId != null && questionUserId == repository.user.id
            this.cylaVan = false
            this.crownVisibility = View.GONE
            this.content = answer.content
            this.isCountryQuestion = QuestionType.from(qType) == QuestionType.COUNTRY
            this.answeredUser = answer.answeredUser
            this.doesUserCanPlayOthersAudio = true
            this.answer = answer
            if (!isCountryQuestion) {
                this.nativeIcon = R.string.ic_gl_ico_native
            } else {
                this.nativeIcon = R.string.ic_earth
            }
            if (!isCountryQuestion) {
                // Takes the native language that matches the question language, else the first
                // one. Example: native languages 3 and 9 with language 9 picks 9; with language 4
                // it falls back to 3.
                val language = answer.answeredUser.native_languages.filter { it.languageId == languageCountryId }.firstOrNull() ?: answer.answeredUser.native_languages.firstOrNull()
                this.languageOrCountryResourceId = if (language != null) {
                    LanguageInfoManager.getResId(language.languageId)
                } else {
                    0
                }
                this.nativeLanguageId = language?.languageId ?: 0
            } else {
                if (answer.answeredUser.countryId != null) {
                    // A country id unknown to CountryInfoManager leaves both country id and
                    // resource at 0.
                    val countryInfo = CountryInfoManager.get(answer.answeredUser.countryId!!.toInt())
                    this.countryId = countryInfo?.id?.toLong() ?: 0
                    this.languageOrCountryResourceId = countryInfo?.resourceId ?: 0
                } else {
                    this.countryId = 0
                    languageOrCountryResourceId = 0
                }
            }
        }
    }

    /**
     * Playback is allowed for a subscriber, for the answer's own author, when answerer and
     * questioner match, or when the login user asked the question. Two null ids count as matching,
     * so an answer and question with no user id pass.
     */
    internal open fun canPlayAudio(questionUserId: Long?, loginUserId: Long, answerUserId: Long?, isSubscribing: Boolean): Boolean {
        if (isSubscribing) {
            return true
        }
        return if (answerUserId != null && answerUserId == loginUserId) {
            true
        } else if (answerUserId == questionUserId) {
            true
        } else {
            questionUserId != null && questionUserId == loginUserId
        }
    }

    /**
     * A null name, ERROR and any unmatched type all fall back to the natural label.
     */
    private fun getSelectionResourceId(keywordName: String?): Int {
        if (keywordName == null) {
            return R.string.questions_show_choice_keyword_natural
        }
        val status = ChoiceType.from(keywordName)
        return when (status) {
            ChoiceType.NOT_UNDERSTAND -> R.string.questions_show_choice_keyword_not_understand
            ChoiceType.UNNATURAL -> R.string.questions_show_choice_keyword_unnatural
            ChoiceType.A_LITTLE_UNNATURAL -> R.string.questions_show_choice_keyword_a_little_unnatural
            ChoiceType.NATURAL -> R.string.questions_show_choice_keyword_natural
            ChoiceType.ERROR -> R.string.questions_show_choice_keyword_natural
            else -> R.string.questions_show_choice_keyword_natural
        }
    }

    // An answer counts as quick when posted within QUICK_RESPONSE_TIME minutes of the question
    private fun quickAnswerFlag(questionCreatedAt: String?, questionUserId: Long?, loginUserId: Long): Pair<Long, QuickReplyAnimationType> {
        // Without a creation time the answer is not quick and gets the ERROR animation.
        if (questionCreatedAt == null) {
            return NOT_QUICK to QuickReplyAnimationType.ERROR
        }
        // Joda's parse expects ISO-8601 text; a malformed value throws IllegalArgumentException,
        // which escapes through createAnswerParams into postAnswer.
        val questionDateTime = DateTime.parse(questionCreatedAt)
        val now = DateTime.now().toDateTimeISO()
        // Duration(now, question) is question time minus now, so it is negative for a past
        // question; standardMinutes truncates. Example: 25 minutes ago gives -25, which is at
        // least -60, so the answer is quick with within(25); 90 minutes ago gives -90, not quick.
        val elapsedDate = Duration(now, questionDateTime)
        // Only answers to someone else's question can be quick.
        if (questionUserId != null && questionUserId != loginUserId && elapsedDate.standardMinutes >= QUICK_RESPONSE_TIME) {
            return QUICK to QuickReplyAnimationType.within(Math.abs(elapsedDate.standardMinutes))
        }
        // A question with no known owner is also eligible, so only answering one's own question is
        // excluded from the quick flag.
        if (questionUserId == null && elapsedDate.standardMinutes >= QUICK_RESPONSE_TIME) {
            return QUICK to QuickReplyAnimationType.within(Math.abs(elapsedDate.standardMinutes))
        }
        return NOT_QUICK to QuickReplyAnimationType.ERROR
    }

    /**
     * Clears both temp media files after a completed post.
     */
    private fun deleteTempFile() {
        repository.deleteImageFile()
        repository.deleteAudioFile()
    }

    /**
     * The view is switched to disagreed before the request; success goes to an unshown handler,
     * while failure reports onErrorDisagree with false.
     */
    override fun disagree(questionId: Long, answerId: Long) {
        presenter.onProcessDisagree(answerId, true)
        val subscription = repository.disagree(questionId, answerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(QuestionDetailInteractorImplDisagreeClosure, {
                presenter.onErrorDisagree(answerId, false)
            })
        compositeSubscription += subscription
    }

    /**
     * Unlike disagree, the view is updated only after the cancel succeeds; on failure it is set
     * back to disagreed and an error is shown.
     */
    override fun disagreeCancel(questionId: Long, answerId: Long) {
        val subscription = repository.disagreeCancel(questionId, answerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                presenter.onProcessDisagree(answerId, false)
            }, {
                presenter.onProcessDisagree(answerId, true)
                presenter.onErrorDisagreeCancel()
            })
        compositeSubscription += subscription
    }

    /**
     * The four choice codes are kept but marked unused; QUICK and NOT_QUICK are the Long values
     * sent as the answer's quick field.
     */
    companion object {
        @Suppress("unused")
        const val NATURAL = 0

        @Suppress("unused")
        const val A_LITTLE_UNNATURAL = 1

        @Suppress("unused")
        const val UNNATURAL = 2

        @Suppress("unused")
        const val NOT_UNDERSTAND = 3
        /**
         * Negative because quickAnswerFlag compares it with question time minus now, so -60 means
         * within the last 60 minutes.
         */
        const val QUICK_RESPONSE_TIME = -60
        const val NOT_QUICK = 0L
        const val QUICK = 1L
    }
}
