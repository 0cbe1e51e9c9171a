/*
 * Turns problem data into answer view models for the problem-detail presenter, and sends user
 * actions (posting text or sticker answers, likes, bookmarks, selectCylaVan calls, reloads) to the
 * repository. attachPresenter must run before any method that touches the presenter. Every Rx
 * chain is added to compositeSubscription, and close() cancels them all together. Image and audio
 * paths are kept in the repository by saveImageFile and saveAudioFile. hasImage, hasAudio and the
 * create*Param methods read them when an answer is posted, and deleteTempFile removes them when
 * that post stream ends.
 */
package com.bratetra.alrovio.domain.interactor.problemDetail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import app.audio.BitmapUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import rx.subscriptions.CompositeSubscription

import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.CountryInfoManager
import com.bratetra.alrovio.ui.LanguageInfoManager
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.AnsweredUserEntity
import com.bratetra.alrovio.data.entity.AudioEntity
import com.bratetra.alrovio.data.entity.BookMarkResponseEntity
import com.bratetra.alrovio.data.entity.ChoicedKeywordEntity
import com.bratetra.alrovio.data.entity.ImageEntity
import com.bratetra.alrovio.data.entity.KeywordEntity
import com.bratetra.alrovio.data.entity.ProblemEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.entity.UserEntity
import com.bratetra.alrovio.data.entity.param.AnswerCreateParams
import com.bratetra.alrovio.data.entity.param.AnswerParams
import com.bratetra.alrovio.data.entity.param.BookMarkParams
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import question.QuestionType
import com.bratetra.alrovio.domain.repository.ProblemDetailRepository
import com.bratetra.alrovio.ui.questiondetail.AnswerViewObservable
import com.bratetra.alrovio.ui.trekproblemdetail.ProblemDetailPresenter
import com.bratetra.alrovio.util.CrashLogger
import com.bratetra.alrovio.util.ElapsedDatesManager
import com.bratetra.alrovio.util.PreferencesManager
import app.alrovio.support.SharedHelper
import results.ResultCode
import com.bratetra.alrovio.enums.QuickReplyAnimationType
import com.bratetra.alrovio.util.extension.onNext

import rx.Subscription

import rx.android.schedulers.AndroidSchedulers

/**
 * The repository and the composite subscription are passed in from outside. The composite is
 * shared by every chain this class starts, so clearing it elsewhere also cancels requests started
 * here.
 */
open class ProblemDetailInteractorImpl(val repository: ProblemDetailRepository, val compositeSubscription: CompositeSubscription) : ProblemDetailInteractor {

    /**
     * Stays unset until attachPresenter runs. Any callback or builder that reaches the presenter
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: ProblemDetailPresenter

    companion object {
        const val NATURAL: Int = 0
        const val A_LITTLE_UNNATURAL: Int = 1
        const val UNNATURAL: Int = 2
        const val NOT_UNDERSTAND: Int = 3
        const val QUICK: Long = 1
        const val NOT_QUICK: Long = 0
        const val QUICK_RESPONSE_TIME: Int = -60
    }

    override fun attachPresenter(presenter: ProblemDetailPresenter) {
        this.presenter = presenter
    }

    /**
     * Reads UserPref.user on each call instead of caching it, so a user change made elsewhere
     * shows up on the next call.
     */
    override fun user(): UserPrefEntity = UserPref.user

    override fun addSubscription(subscription: Subscription) {
        compositeSubscription.add(subscription)
    }

    /**
     * CompositeSubscription.clear unsubscribes every tracked chain but leaves the container open,
     * so later calls can still add chains to it.
     */
    override fun close() {
        compositeSubscription.clear()
    }

    /**
     * The comment field is enabled here without checking the keywords. shouldEnableCommentEditText
     * is the method that makes it depend on a chosen keyword.
     */
    override fun showQuestionContent(problem: ProblemEntity) {
        presenter.setQuestionToView(problem)
        presenter.setCommentEditTextEnable()
    }

    /**
     * Enables the field only when at least one keyword is marked choiced. An empty list or a list
     * with none choiced disables it.
     */
    override fun shouldEnableCommentEditText(keywords: List<KeywordEntity>) {
        if (keywords.any { it.choiced }) {
            presenter.setCommentEditTextEnable()
        } else {
            presenter.setCommentEditTextDisable()
        }
    }

    /**
     * Same as createAnswerViewModel with isUpdate fixed to true.
     */
    override fun convertAnswerToAnswerViewModel(problem: ProblemEntity) {
        createAnswerViewModel(problem, true)
    }

    /**
     * Builds the list in a fixed order: the homework entry first, then the sample answer if there
     * is one, then each homework answer in list order. The whole list goes to
     * presenter.updateAnswers with the current user. The homework, its id, its user and that
     * user's id must be non-null, or the !! operators below throw NullPointerException.
     */
    override fun createAnswerViewModel(problem: ProblemEntity, isUpdate: Boolean) {

        // A copy of the answers is taken, and a null homework or null answer list gives an empty
        // list. Even then, the homework entry below still needs a non-null homework.
        val answers = problem.homework?.answers?.toMutableList() ?: mutableListOf()

        val viewModels = mutableListOf<AnswerViewObservable>().apply {
            // The homework itself is shown as the first row. Its id is used as both questionId and
            // answerId, and its author counts as both answerer and questioner.
            AnswerViewObservable().apply {
                isHomework = true
                questionId = problem.homework!!.id!!
                answerId = problem.homework!!.id!!
                answererId = problem.homework!!.user!!.id!!
                // "missing_thumb.png" is the placeholder image used whenever a user has no
                // imageUrl, here and in the other builders.
                answererImageUrl = problem.homework?.user?.imageUrl ?: "missing_thumb.png"
                deletedUser = false
                answererName = problem.homework?.user?.name
                audioId = -1
                audioUrl = problem.homework?.audioUrl
                content = problem.homework?.content ?: ""
                imageId = -1
                imageUrl = null
                stampId = null
                questionerId = problem.homework?.user?.id
                numOfLikes = 0
                isLiked = false
                answererSameToQuestioner = true
                cylaVan = false
                timeAgo = ""
                quick = false
                isCountryQuestion = false
                questionerSameToLoginUser = true
                crownVisibility = View.GONE
                doesUserCanPlayOthersAudio = true

                answer = AnswerEntity().apply {
                    answeredUser = problem.homework?.user
                    content = problem.homework?.content ?: ""
                    audioUrl = problem.homework?.audioUrl
                }

                nativeIcon = R.string.ic_gl_ico_native
                // The language comes from the student's native language id, and a null id falls
                // back to 0 for both the id and the resource lookup.
                nativeLanguageId = problem.studentNativeLanguageId ?: 0
                languageOrCountryResourceId = LanguageInfoManager.getResId(problem.studentNativeLanguageId ?: 0)

                hasImage = false
                hasAudio = problem.homework?.audioUrl != null

                this.voteIcon = R.string.ic_vote
                // isLiked was set to false just above, so this is just "answerer is not the login
                // user". When the login user wrote the homework, they cannot vote on it.
                this.canVote = if (!isLiked) answererId != UserPref.user.id else false

                add(this)
            }

            // Added only when the problem has a sample answer. Its questionId is problem.id, while
            // the other rows use the homework id.
            problem.sampleAnswer?.let {
                AnswerViewObservable().apply {
                    isSampleUser = true
                    questionId = problem.id!!
                    answerId = it.id
                    // The answerer and questioner ids are both -1. That makes canVote below true
                    // unless the sample is already liked or the login user's id is also -1.
                    answererId = -1L
                    answererImageUrl = "missing_thumb.png"
                    deletedUser = false
                    answererName = "Sample_answer"
                    audioId = it.audioId
                    audioUrl = it.audioUrl
                    bookmarkId = it.bookmarkId
                    content = it.content
                    imageId = it.imageId
                    imageUrl = it.imageUrl
                    stampId = it.stampId
                    questionerId = -1L
                    numOfLikes = it.likesCount.toInt()
                    isLiked = it.liked
                    answererSameToQuestioner = false
                    cylaVan = false
                    timeAgo = ""
                    quick = false
                    isCountryQuestion = false
                    questionerSameToLoginUser = false
                    crownVisibility = View.GONE
                    doesUserCanPlayOthersAudio = true

                    answer = it

                    nativeIcon = R.string.ic_gl_ico_native
                    nativeLanguageId = problem.languageId ?: 0
                    languageOrCountryResourceId = LanguageInfoManager.getResId(problem.studentNativeLanguageId ?: 0)

                    hasImage = it.imageUrl != null || it.stampId != null
                    hasAudio = it.audioUrl != null

                    this.voteIcon = R.string.ic_vote
                    this.canVote = if (!isLiked) answererId != UserPref.user.id else false

                    add(this)
                }
            }

            // One row per homework answer, using the copied list in its original order.
            answers.forEach {
                AnswerViewObservable().apply {
                    isHomeworkAnswer = true
                    answeredUser = it.answeredUser ?: AnswerViewObservable.EMPTY_ANSWER_USER
                    questionId = problem.homework!!.id!!
                    answerId = it.id
                    // With no answered user the id becomes -1. The id check on the next lines then
                    // marks the row as a deleted user.
                    answererId = it.answeredUser?.id ?: -1
                    answererImageUrl = it.answeredUser?.imageUrl ?: "missing_thumb.png"

                    // A row counts as a deleted user when the answered user is missing or has no
                    // id.
                    val isNonUser = it.answeredUser?.id == null
                    deletedUser = isNonUser

                    answererName = it.answeredUser?.name ?: ""
                    audioId = it.audioId
                    audioUrl = it.audioUrl
                    bookmarkId = it.bookmarkId
                    content = it.content ?: ""
                    imageId = it.imageId
                    imageUrl = it.imageUrl
                    stampId = it.stampId
                    questionerId = problem.homework?.user?.id
                    numOfLikes = it.likesCount.toInt()
                    isLiked = it.liked
                    // The two fallbacks are different (-1 and 0), so missing ids on both sides
                    // never compare as equal. For example, a null homework user and a null
                    // answerer give -1 == 0, which is false.
                    answererSameToQuestioner = (problem.homework?.user?.id ?: -1) == (it.answeredUser?.id ?: 0)
                    cylaVan = false
                    timeAgo = ElapsedDatesManager.create(it.createdAt)
                    quick = false
                    isCountryQuestion = false
                    // questionerId was set a few lines above from the homework author, so this is
                    // true when the login user owns the homework.
                    questionerSameToLoginUser = UserPref.user.id == questionerId
                    doesUserCanPlayOthersAudio = true

                    answer = it

                    nativeIcon = R.string.ic_gl_ico_native
                    // Picks the answerer's native language that matches the problem language, or
                    // else their first listed one. With native languages [5, 9], a problem
                    // language of 9 picks 9 and a problem language of 3 picks 5. With no
                    // languages, both the resource id and nativeLanguageId become 0.
                    val answererNativeLang = it.answeredUser?.nativeLanguages?.find { it.languageId == problem.languageId }
                            ?: it.answeredUser?.nativeLanguages?.firstOrNull()
                    answererNativeLang?.let { languageOrCountryResourceId = LanguageInfoManager.getResId(it.languageId) } ?: run { languageOrCountryResourceId = 0 }
                    nativeLanguageId = answererNativeLang?.languageId ?: 0

                    hasImage = it.imageUrl != null || it.stampId != null
                    hasAudio = it.audioUrl != null

                    this.voteIcon = R.string.ic_vote
                    this.canVote = if (!isLiked) answererId != UserPref.user.id else false

                    add(this)
                }
            }
        }
        // isUpdate is passed through unchanged. convertAnswerToAnswerViewModel always sends true.
        presenter.updateAnswers(viewModels, UserPref.user, isUpdate)
    }

    /**
     * The checks run in order: premium users, the answerer themselves, answerer equal to
     * questioner, then the questioner. The third check also passes when both ids are null. For
     * example, isPremium false, userId 7, questionerId null and answererId null returns true.
     */
    fun canPlayAudio(questionerId: Long?, userId: Long, answererId: Long?, isPremium: Boolean): Boolean {
        return when {
            isPremium -> true
            answererId != null && answererId == userId -> true
            answererId == questionerId -> true
            questionerId != null && questionerId == userId -> true
            else -> false
        }
    }

    /**
     * A successful like changes nothing here. On failure, the presenter is told which answerId
     * failed.
     */
    override fun like(questionId: Long, answerId: Long) {
        compositeSubscription.add(repository.saveLike(questionId, answerId)
                .observeOn(AndroidSchedulers.mainThread())
                .onNext { }.onError {
                    presenter.onErrorWhileLike(answerId)
                }
                .onCompleted { }
                .subscribe())
    }

    override fun deleteAudio() {
        repository.deleteAudioFile()
    }

    override fun deleteImage() {
        repository.deleteImageFile()
    }

    /**
     * Returns true until PreferencesManager records the tutorial as finished.
     */
    override fun isTutorial(): Boolean = !PreferencesManager.isTutorialFinish()

    override fun prepareAnswerAudioFile(audioId: Long?, dataSource: String?, position: Int) {
    }

    /**
     * A null questionerId gives false. A RuntimeException raised while reading the stored user is
     * logged to Timber and the crash logger and also gives false.
     */
    override fun isLoginUser(questionerId: Long?): Boolean {
        return try {
            questionerId != null && questionerId == UserPref.user.id

        } catch(e: RuntimeException) {
            timber.log.Timber.e(e)
            CrashLogger.getInstance().send(e)
            false
        }
    }

    /**
     * The answer is posted to the homework: the homework id (0 when missing), its type ("" when
     * missing) and the student's native language id. There is no error message for the user.
     * Failures only reach the crash logger before the temp files are deleted.
     */
    override fun postAnswer(content: String, problem: ProblemEntity) {

        // The animation type from createAnswerParams is not used for the request. It is only
        // passed on to the presenter when the posted answer is shown.
        val (answerParams, quickAnimationType) = createAnswerParams(content, problem)

        // The map steps below overwrite the returned answer's image and audio URLs with the local
        // temp paths, so the posted answer can be shown before the server copies are loaded.
        // Because of this, the temp paths are cleared only when the stream ends, after onNext has
        // rendered them.
        if (hasAudio()) createAudioParam(answerParams)
        if (hasImage()) createImageParam(answerParams)

        compositeSubscription.add(repository.createAnswer(answerParams, problem.homework?.id ?: 0, problem.homework?.type ?: "", problem.studentNativeLanguageId)
                .map { dummyAnswer ->
                    dummyAnswer.answer.imageUrl = repository.imageFilePath()
                    dummyAnswer
                }.map { dummyAnswer ->
                    dummyAnswer.answer.audioUrl = repository.audioFilePath()
                    dummyAnswer
                }
                .onNext {
                    // An answer that carries an imageId is shown with the progress variant. Every
                    // other answer uses the plain showPostedAnswer.
                    if (it.answer.imageId != null) {
                        presenter.showPostedAnswerWithUpdatingProgress(createAnswerViewModelFromAnswer(it.answer, it.type, it.languageId, problem.homework?.user?.id), quickAnimationType)
                    } else {
                        presenter.showPostedAnswer(createAnswerViewModelFromAnswer(it.answer, it.type, it.languageId, problem.homework?.user?.id), quickAnimationType)
                    }
                }
                .onError {
                    CrashLogger.getInstance().send(it)
                    deleteTempFile()
                }
                .onCompleted { deleteTempFile() }
                .subscribe())
    }

    /**
     * Every call returns the text with quick 0 and no stamp, paired with
     * QuickReplyAnimationType.ERROR. The method is internal open, so a subclass can supply a
     * different pair.
     */
    internal open fun createAnswerParams(content: String, problem: ProblemEntity): Pair<AnswerParams, QuickReplyAnimationType> {
        val quickPair = 0L to QuickReplyAnimationType.ERROR
        return AnswerCreateParams().apply {
            this.content = content
            quick = 0
            stamp_id = null
        }.let { AnswerParams(it) to quickPair.second }
    }

    /**
     * Clears both stored paths, image first. postAnswer calls this once its stream completes or
     * fails.
     */
    private fun deleteTempFile() {
        repository.deleteImageFile()
        repository.deleteAudioFile()
    }

    /**
     * A null path is ignored, so the call leaves whatever path the repository already holds.
     */
    override fun saveImageFile(path: String?) {
        if (path != null) {
            repository.saveImageFilePath(path)
        }
    }

    /**
     * A null path is ignored here too, leaving the repository's current audio path untouched.
     */
    override fun saveAudioFile(recordingFilePath: String?) {
        if (recordingFilePath != null) {
            repository.saveAudioFilePath(recordingFilePath)
        }
    }

    /**
     * True whenever a recording path is stored. It stays true until deleteAudio or a finished post
     * clears the path.
     */
    override fun hasAudio(): Boolean = repository.audioFilePath() != null

    override fun hasImage(): Boolean = repository.imageFilePath() != null

    /**
     * A null bookmarkId means the item has no bookmark yet, so one is created. Otherwise the
     * bookmark is deleted. questionId is passed as the answerId argument, so a type of "Answer"
     * removes that id's bookmark in the presenter.
     */
    override fun handleBookmarkAction(questionType: String, questionId: Long, bookmarkId: Long?) {
        when (bookmarkId) {
            null -> createBookmark(BookMarkParams().apply {
                bookmark = BookMarkParams.Bookmark(questionId, questionType)
            })
            else -> deleteBookmark(bookmarkId, questionType, questionId)
        }
    }

    /**
     * Uses the stored audio path as the upload URL. postAnswer calls this only after hasAudio
     * confirms a path exists.
     */
    fun createAudioParam(answerParam: AnswerParams) {
        answerParam.audio = AudioEntity().apply { url = repository.audioFilePath() }
    }

    internal open fun createImageParam(answerParam: AnswerParams) {
        answerParam.image = ImageEntity().apply { url = repository.imageFilePath() }
    }

    /**
     * Only CHOICE questions are filled in: the first choiced keyword, or id 0 and name "natural"
     * when none is choiced. Other question types get an empty ChoicedKeywordEntity.
     */
    internal open fun createChoicedKeyword(question: QuestionEntity): ChoicedKeywordEntity {
        val choicedKeyword = ChoicedKeywordEntity()
        if (QuestionType.from(question.type) == QuestionType.CHOICE) {
            val choiced = question.keywords.find { it.choiced }
            choicedKeyword.id = choiced?.id ?: 0
            choicedKeyword.name = choiced?.name ?: "natural"
            return choicedKeyword
        }
        return choicedKeyword
    }

    /**
     * A sticker answer has no text. The sticker id is sent as a string stamp_id, with quick set to
     * 0.
     */
    internal open fun createStickerAnswerParams(stickerId: Long): AnswerParams {
        return AnswerCreateParams().apply {
            content = null
            stamp_id = stickerId.toString()
            quick = 0
        }.let { AnswerParams(it) }
    }

    /**
     * The response is handled on the main thread by handleCreateBookmarkResponse. Any failure
     * shows the common error toast.
     */
    internal fun createBookmark(bookmarkParams: BookMarkParams) {
        compositeSubscription.add(repository.createBookmark(bookmarkParams)
                .observeOn(AndroidSchedulers.mainThread())
                .onNext { handleCreateBookmarkResponse(it) }
                .onError { presenter.toast(R.string.error_common_message) }
                .onCompleted { }
                .subscribe())
    }

    /**
     * After a successful delete, only the type "Answer" reaches the presenter, and other types
     * change nothing in the view. answerId defaults to null.
     */
    internal fun deleteBookmark(bookmarkId: Long, type: String, answerId: Long? = null) {
        compositeSubscription.add(repository.deleteBookmark(bookmarkId)
                .observeOn(AndroidSchedulers.mainThread())
                .onNext {
                    when (type) {
                        "Answer" -> presenter.removeAnswerBookmark(answerId)
                    }
                }
                .onError { presenter.toast(R.string.error_common_message) }
                .onCompleted { }
                .subscribe())
    }

    /**
     * Builds a single view model from one AnswerEntity, such as a just-posted answer. canVote
     * starts false and bookmarkId null, whatever the entity holds. answererSameToQuestioner is
     * also true when both ids are null.
     */
    override fun createAnswerViewModelFromAnswer(answer: AnswerEntity, type: String, questionLanguageId: Long, questionerId: Long?): AnswerViewObservable {
        return AnswerViewObservable().apply {
            answererId = answer.answeredUser?.id
            this.questionerId = questionerId
            answererName = answer.answeredUser?.name
            answererImageUrl = answer.answeredUser?.imageUrl ?: "missing_thumb.png"
            deletedUser = false
            countryId = answer.answeredUser?.countryId
            imageId = answer.imageId
            audioId = answer.audioId
            imageUrl = answer.imageUrl
            audioUrl = answer.audioUrl
            stampId = answer.stampId
            hasImage = answer.imageUrl != null || answer.stampId != null
            hasAudio = answer.audioUrl != null
            isLiked = answer.liked
            numOfLikes = answer.likesCount.toInt()
            canVote = false
            bookmarkId = null
            keywordId = answer.choicedKeyword?.id
            keywordName = answer.choicedKeyword?.name
            // Maps the chosen keyword name to one of four display strings through
            // getSelectionResourceId.
            selectionResourceId = getSelectionResourceId(keywordName)
            voteIcon = R.string.ic_vote
            answerId = answer.id
            timeAgo = ElapsedDatesManager.create(answer.createdAt)
            quick = answer.quick
            answererSameToQuestioner = answererId == questionerId
            questionerSameToLoginUser = questionerId != null && questionerId == UserPref.user.id
            cylaVan = false
            crownVisibility = View.GONE
            content = answer.content
            // A COUNTRY question changes the row from language to country. The icon and the
            // resource below both switch accordingly.
            isCountryQuestion = QuestionType.from(type) == QuestionType.COUNTRY
            answeredUser = answer.answeredUser ?: AnswerViewObservable.EMPTY_ANSWER_USER

            doesUserCanPlayOthersAudio = true

            this.answer = answer

            if (!isCountryQuestion) {
                nativeIcon = R.string.ic_gl_ico_native
            } else {
                nativeIcon = R.string.ic_earth
            }

            // This language pick follows the same match-else-first rule as createAnswerViewModel,
            // matched against questionLanguageId.
            if (!isCountryQuestion) {
                val answererNativeLang = answer.answeredUser?.nativeLanguages?.find { lang -> lang.languageId == questionLanguageId }
                        ?: answer.answeredUser?.nativeLanguages?.firstOrNull()
                answererNativeLang?.let { languageOrCountryResourceId = LanguageInfoManager.getResId(it.languageId) } ?: run { languageOrCountryResourceId = 0 }
                nativeLanguageId = answererNativeLang?.languageId ?: 0
            } else {
                // Overwrites the countryId set earlier with the id from CountryInfoManager. Both
                // countryId and the resource fall back to 0 when the user has no country or the
                // lookup returns null.
                val answererCountryId = answer.answeredUser?.countryId?.toLong()
                if (answererCountryId != null) {
                    val country = CountryInfoManager.get(answererCountryId.toInt())
                    countryId = country?.id?.toLong() ?: 0
                    languageOrCountryResourceId = country?.resourceId ?: 0
                } else {
                    countryId = 0L
                    languageOrCountryResourceId = 0
                }
            }
        }
    }

    /**
     * A null keyword, or any name that ResultCode does not map to one of the three unnatural
     * levels, is shown as "natural".
     */
    private fun getSelectionResourceId(keywordName: String?) =
            when {
                keywordName != null -> when (SharedHelper.findByCode(keywordName)) {
                    ResultCode.A_LITTLE_UNNATURAL -> R.string.questions_show_choice_keyword_a_little_unnatural
                    ResultCode.UNNATURAL -> R.string.questions_show_choice_keyword_unnatural
                    ResultCode.NOT_UNDERSTAND -> R.string.questions_show_choice_keyword_not_understand
                    else -> R.string.questions_show_choice_keyword_natural
                }
                else -> R.string.questions_show_choice_keyword_natural
            }

    /**
     * A successful selection is ignored here. Any failure goes to handleSelectCylaVanError.
     */
    override fun selectCylaVan(answerId: Long, questionId: Long, type: QuestionType) {
        compositeSubscription.add(repository.selectCylaVan(answerId, questionId)
                .observeOn(AndroidSchedulers.mainThread())
                .onNext { }
                .onError { handleSelectCylaVanError() }
                .onCompleted { }
                .subscribe())
    }

    /**
     * Same as selectCylaVan, but calls the repository's selectCylaVanAndClose.
     */
    override fun selectCylaVanAndCloseQuestion(answerId: Long, questionId: Long, type: QuestionType) {
        compositeSubscription.add(repository.selectCylaVanAndClose(answerId, questionId)
                .observeOn(AndroidSchedulers.mainThread())
                .onNext { }
                .onError { handleSelectCylaVanError() }
                .onCompleted { }
                .subscribe())
    }

    /**
     * Tries the presenter's own error handler first. If that throws, the generic error toast is
     * shown instead.
     */
    internal fun handleSelectCylaVanError() {
        try {
            presenter.onErrorWhileSelectCylaVan()
        } catch(e: Exception) {
            presenter.toast(R.string.error_common_message)
        }
    }

    override fun postSticker(stickerId: Long, problem: ProblemEntity) {
        val stickerAnswerParams = createStickerAnswerParams(stickerId)
        // 0 is used when the problem has no homework, matching postAnswer.
        val questionId = problem.homework?.id ?: 0
        // Like postAnswer, this chain is tracked by the composite subscription; it has no
        // main-thread observeOn. Its failures are reported to the crash logger and shown as a
        // toast.
        compositeSubscription.add(
                repository.createAnswer(stickerAnswerParams, questionId, problem.homework?.type ?: "", problem.studentNativeLanguageId)
                        .onNext { dummyAnswer ->
                            presenter.showPostedAnswer(createAnswerViewModelFromAnswer(dummyAnswer.answer, dummyAnswer.type, dummyAnswer.languageId, problem.homework?.user?.id))
                        }
                        .onError {
                            CrashLogger.getInstance().send(it)
                            presenter.toast(R.string.error_answer_failToPost_message)
                        }
                        .onCompleted { }
                        .subscribe()
        )
    }

    /**
     * Fetches the problem again and rebuilds the whole answer list from it. The stored
     * edited-answer position is reset only after that succeeds. A failed fetch shows the
     * patch-failure toast.
     */
    override fun reloadAnswer(editedAnswerPosition: Int, questionId: Long) {

        addSubscription(
                repository.getProblemById(questionId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .onNext {
                            createAnswerViewModel(it)
                            repository.resetEditedAnswerPosition()
                        }
                        .onError {
                            presenter.toast(R.string.error_answer_failToPatch_message)
                        }
                        .onCompleted { }
                        .subscribe()
        )
    }

    /**
     * Delegates to UserEntity.createUserFromAnswerer and adds nothing of its own.
     */
    override fun createUserFromAnsweredUser(answeredUser: AnsweredUserEntity) = UserEntity.createUserFromAnswerer(answeredUser)

    /**
     * The picked image (the result's data Uri) copied, scaled and rotated into the upload file, off
     * the main thread; no Uri in the result gives nulls.
     */
    override suspend fun getImageCropFilePath(context: Context, data: Intent): Pair<String?, Uri?> {
        val uri = data.data ?: return Pair(null, null)
        val file = withContext(Dispatchers.IO) { BitmapUtils.prepareUploadPhoto(context, uri) }
        // The prepared file's path comes first and the original picked Uri second.
        return Pair(file.path, uri)
    }

    /**
     * For type "Answer", the new bookmark id is attached to that answer. The bookmarked toast is
     * always shown, and the first-bookmark dialog is added only when the response marks it as the
     * first.
     */
    private fun handleCreateBookmarkResponse(bookmarkResponse: BookMarkResponseEntity) {
        when (bookmarkResponse.type) {
            "Answer" -> presenter.setBookmarkIdToAnswer(bookmarkResponse.id, bookmarkResponse.bookmarkId)
        }
        presenter.toast(R.string.bookmarked_title)
        if (bookmarkResponse.isFirstBookmark) {
            presenter.showFirstBookmarkDialog()
        }
    }

}
