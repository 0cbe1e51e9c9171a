/*
 * Turns question and answer entities into screen state for a question detail view and keeps that
 * view in step with a loaded question. The static builders make one answer row's view state and a
 * chosen-keyword entity. Each call to notifyPropertyChanged after an assignment signals a bound
 * property by its integer id. The instance methods work through the lateinit presenter and its
 * view (fragment, adapter and binding), so presenter must be set before bindQuestion or
 * updateKeywordView runs. Other helpers derive the notification participants and an elapsed-time
 * status, and hasPending reads the three pending fields.
 */
package questiondetail

import android.os.Bundle
import api.ApiService
import app.audio.AppPrefs
import app.notification.NotificationRecord
import app.questiondetail.AnswerRepository
import app.questiondetail.AnswerViewState
import app.questiondetail.QuestionDetailClickListener
import app.questiondetail2.AiAnswerRow
import app.mapping.QuestionDetailItem
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.ChoicedKeywordEntity
import com.bratetra.alrovio.data.entity.KeywordEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import rx.subscriptions.CompositeSubscription
import gift2.CoinProductDialog
import gift2.GiftReceiveDialog
import io.reactivex.rxjava3.core.Observable
import java.time.Duration
import java.time.ZonedDateTime
import java.util.Collections
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import locale.CountryResources
import locale.LanguageResources
import network.awaitBody
import question.QuestionType
import status.FieldValidState
import status.KeywordChoice
import time.DateUtils
import executors.ViewUtils

class QuestionDetailState(
    val apiClient: ApiService,
    val repository: AnswerRepository,
    val compositeSubscription: CompositeSubscription
) : CoroutineScope {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and every
     * presenter-based method here reads it.
     */
    lateinit var presenter: QuestionDetailPresenter
    /**
     * With SupervisorJob, a failing child coroutine does not cancel its siblings or the scope, and
     * Dispatchers.Main runs children on the main thread.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main
    /**
     * In this class, the three pending values are read only by hasPending, and any one being
     * non-null makes it true.
     */
    var pendingUrl: String? = null
    var pendingKeyword: String? = null
    var pendingTag: String? = null

    companion object {
        @JvmStatic
        fun buildAnswerItem(answer: AnswerEntity, type: String, languageId: Long, questionerId: Long?): AnswerViewState {
            val item = AnswerViewState()
            item.enabled = true
            item.viewerId = 0L
            item.notifyPropertyChanged(5)
            item.questionerId = questionerId
            item.notifyPropertyChanged(70)
            item.languageId = languageId

            item.answersCount = answer.answeredUser?.name
            item.notifyPropertyChanged(7)
            item.pictureUrl = answer.answeredUser?.imageUrl ?: "missing_thumb.png"
            item.notifyPropertyChanged(6)
            item.highlighted = false
            item.notifyPropertyChanged(19)
            answer.answeredUser?.countryId
            item.refresh()
            answer.imageId
            item.notifyPropertyChanged(37)
            answer.audioId
            item.notifyPropertyChanged(9)
            item.imageUrl = answer.imageUrl
            item.notifyPropertyChanged(39)
            answer.audioUrl
            item.notifyPropertyChanged(10)
            item.stampId = answer.stampId
            item.notifyPropertyChanged(78)
            // A stamp alone also counts as an image, so a stamp-only answer still gets the image
            // area.
            item.hasImage = answer.imageUrl != null || answer.stampId != null
            item.notifyPropertyChanged(35)
            item.hasAudio = answer.audioUrl != null
            item.notifyPropertyChanged(33)
            item.liked = answer.liked
            item.notifyPropertyChanged(60)
            item.disagreesCount = answer.disagreesCount.toInt()
            item.notifyPropertyChanged(64)
            item.disagreed = answer.disagreed
            item.notifyPropertyChanged(22)
            item.likesCount = answer.likesCount.toInt()
            item.notifyPropertyChanged(65)
            item.notifyPropertyChanged(14)
            item.note = null
            item.notifyPropertyChanged(12)
            answer.choicedKeyword?.id
            item.notifyPropertyChanged(55)
            item.keywordName = answer.choicedKeyword?.name
            item.notifyPropertyChanged(56)

            val keywordName = item.keywordName

            // Ordinal 0 keeps the "natural" label
            var labelRes = R.string.questions_show_choice_keyword_natural
            // The label is chosen by the enum ordinal, so ordinal 2 gives the "unnatural" label. A
            // null name, ordinal 0 or any ordinal above 3 keeps the natural label.
            if (keywordName != null) {
                when (KeywordChoice.fromName(keywordName).ordinal) {
                    1 -> labelRes = R.string.questions_show_choice_keyword_a_little_unnatural
                    2 -> labelRes = R.string.questions_show_choice_keyword_unnatural
                    3 -> labelRes = R.string.questions_show_choice_keyword_not_understand
                }
            }
            item.keywordLabelRes = labelRes
            item.notifyPropertyChanged(73)
            item.notifyPropertyChanged(83)
            item.answerId = answer.id
            item.notifyPropertyChanged(3)
            item.timeAgo = DateUtils.toTimeAgo(answer.createdAt)
            item.notifyPropertyChanged(80)
            answer.quick
            item.notifyPropertyChanged(72)
            // viewerId was set to 0 above, so this is true only when questionerId is 0.
            item.isQuestioner = item.viewerId == questionerId
            item.notifyPropertyChanged(8)
            item.notifyPropertyChanged(71)
            item.expanded = false
            item.notifyPropertyChanged(26)
            item.menuVisibility = 8
            item.notifyPropertyChanged(18)
            item.content = answer.content
            item.notifyPropertyChanged(15)
            item.isCountryQuestion = QuestionType.fromType(type) == QuestionType.COUNTRY
            item.notifyPropertyChanged(17)
            item.answeredUser = answer.answeredUser ?: AnswerViewState.DEFAULT_ANSWERED_USER
            item.notifyPropertyChanged(4)
            item.notifyPropertyChanged(23)
            item.answer = answer
            item.notifyPropertyChanged(2)
            // Country questions get the earth icon and every other type gets the native icon.
            if (!item.isCountryQuestion) {
                item.setRating(R.string.ic_gl_ico_native)
            } else {
                item.setRating(R.string.ic_earth)
            }

            // Non-country path: the count slot gets a language flag. For native languages with ids
            // 3 and 7, a question in language 7 shows flag 7, a question in language 9 falls back
            // to flag 3, and a user with no native languages gets 0.
            if (!item.isCountryQuestion) {
                // Prefer the native language matching the question, else the first one
                val language = answer.answeredUser?.nativeLanguages?.firstOrNull { it.languageId == languageId }
                    ?: answer.answeredUser?.nativeLanguages?.firstOrNull()

                if (language != null) {
                    item.setAnswerCount(LanguageResources.flagOf(language.languageId))
                } else {
                    item.setAnswerCount(0)
                }
                language?.languageId
                item.notifyPropertyChanged(63)
                return item
            }

            // Country path: the answerer's country icon is used, or 0 when the id is unknown or
            // absent.
            val countryId = answer.answeredUser?.countryId
            if (countryId != null) {
                val country = CountryResources.find(countryId.toInt())
                item.refresh()
                item.setAnswerCount(country?.iconRes ?: 0)
                return item
            }
            item.refresh()
            item.setAnswerCount(0)
            return item
        }

        @JvmStatic
        fun toChoicedKeyword(question: QuestionEntity): ChoicedKeywordEntity {
            val entity = ChoicedKeywordEntity()

            if (QuestionType.fromType(question.type) == QuestionType.CHOICE) {
                val keyword = question.keywords.firstOrNull { it.choiced }
                entity.id = keyword?.id ?: 0L
                entity.name = keyword?.name ?: "natural"
            }

            return entity
        }
    }

    /**
     * An empty list, or one with no choiced keyword, shows the keyword choices instead of
     * refreshing the question view.
     */
    fun updateKeywordView(keywords: List<KeywordEntity>) {
        val choiced = keywords.filter { it.choiced }

        if (choiced.isNotEmpty()) {
            presenter.refreshQuestionView()
        } else {
            presenter.view.showKeywordChoices()
        }
    }

    /**
     * Returns true while the tutorial-finished preference is unset; no network state is read.
     */
    fun isOffline(): Boolean {
        return !AppPrefs.isTutorialFinished()
    }

    /**
     * Order matters here. The fragment gets the question first, then the header row at position 0
     * and the AI row at position 1 are patched in place. Next the input overlay is reset and
     * possibly shown, and last the question view refreshes according to type.
     */
    fun bindQuestion(question: QuestionEntity, type: QuestionType) {
        val fragment = presenter.view

        val currentUser = UserPref.currentUser
        val questionUser = question.user
        val isOwner = questionUser?.id == currentUser.id

        fragment.question = question
        val adapter = fragment.answerAdapter
        if (adapter.items.size > 0) {

            val header = adapter.items[0]

            if (header is QuestionDetailItem) {

                header.question = question

                // The gift dialog opens on every bind while justOpenedGifts is non-empty.
                if (question.justOpenedGifts.size > 0) {

                    GiftReceiveDialog().apply {
                        arguments = Bundle().apply {
                            putParcelable("question", question)
                        }
                    }.show(
                        fragment.parentFragmentManager,
                        GiftReceiveDialog::class.java.simpleName
                    )

                }

                adapter.notifyItemChanged(0)
            }

            question.aiAnswer?.let {

                // The AI answer row is expected right after the header, at position 1.
                val aiRow = adapter.items[1]

                if (aiRow is AiAnswerRow) {
                    aiRow.aiAnswer = it

                    adapter.notifyItemChanged(1)
                }
            }
        }

        val binding = fragment.binding
        binding.answerInput.setHintTextByQuestion(question)

        // Hiding first means the overlay is visible only when one of the branches below shows it,
        // rather than staying visible from an earlier bind.
        ViewUtils.hide(fragment.binding.inputEventAreaContainer)

        val canAnswer = QuestionDetailPresenter.canAnswer(currentUser, question, isOwner)
        // When answering is not allowed, the overlay captures taps with action 11. For an
        // unanswered choice question viewed by someone other than the owner, it uses action 17
        // instead.
        if (canAnswer == false) {

            val view = presenter.view

            ViewUtils.show(view.binding.inputEventAreaContainer)
            view.binding.inputEventAreaContainer.setOnClickListener(QuestionDetailClickListener(view, 11))
        } else if (question.type == "ChoiceQuestion") {

            val choiced = question.keywords.filter { it.choiced }
            if ((choiced.isEmpty() && isOwner == false)) {

                val view = presenter.view

                ViewUtils.show(view.binding.inputEventAreaContainer)
                view.binding.inputEventAreaContainer.setOnClickListener(QuestionDetailClickListener(view, 17))
            }
        }

        if (type == QuestionType.CHOICE) {
            updateKeywordView(question.keywords)
        } else {
            presenter.refreshQuestionView()
        }
    }

    /**
     * Collects the questioner, unless that is the current user, followed by each answerer in
     * answer order. Entries with a null id are dropped and repeats are removed by id, keeping the
     * first occurrence. With viewer 2, questioner 5 and answers by 7, 5 and 7, the result is [5,
     * 7]. A null entity or user gives an empty list.
     */
    fun getParticipants(entity: QuestionEntity?): List<NotificationRecord> {
        if (entity?.user != null) {
            entity?.user?.let { user ->
                val questioner =
                if (user.id != UserPref.currentUser.id) Observable.just(
                    NotificationRecord(
                        entity.user?.id,
                        entity.user?.name ?: "",
                        entity.user?.imageUrl
                    )
                ) else Observable.empty()

                if (entity.answers.isEmpty()) {
                    // When there are no answers, only the questioner, if any, is returned, without
                    // the id filter.
                    return questioner.toList().blockingGet()
                }
                // blockingGet returns at once here, because just and fromIterable emit
                // synchronously.
                return questioner.concatWith(Observable.fromIterable(entity.answers).filter { it.answeredUser != null }.map {
                    NotificationRecord(
                        it.answeredUser?.id,
                        it.answeredUser?.name!!,
                        it.answeredUser?.imageUrl
                    )
                })
                    .filter { it.userId != null }
                    .distinct { it.userId }
                    .toList()
                    .blockingGet()
            }
        }
        return Collections.emptyList()
    }

    fun hasPending(): Boolean {
        return pendingKeyword != null || pendingTag != null || pendingUrl != null
    }

    /**
     * Runs the load inside a coroutineScope, so the call returns the repository result only after
     * any children started in that scope finish.
     */
    suspend fun loadWithinScope(questionId: Long, answerId: Long) = coroutineScope {
        repository.loadAnswer(questionId, answerId)
    }

    /**
     * Suspends until the profile response body arrives and returns its profile field.
     */
    suspend fun fetchProfile(userId: Long) =
        repository.service.getProfile(userId).awaitBody().profile

    /**
     * Returns (1, status) for a question open to timing and (0, ERROR) otherwise. That covers a
     * missing createdAt and the current user's own question.
     */
    fun getElapsedStatus(question: QuestionEntity, currentUserId: Long): Pair<Long, FieldValidState> {
        val createdAt = question.createdAt
        val questionUserId = question.user?.id

        if (createdAt == null) {
            return Pair(0L, FieldValidState.ERROR)
        }

        // A createdAt string that is not ISO zoned date-time text makes parse throw
        // DateTimeParseException.
        val dateTime = ZonedDateTime.parse(createdAt)
        // The duration is createdAt minus now, so it is negative for past times. A question
        // created 20 minutes ago gives -20, which passes the >= -60 checks, and fromMinutes then
        // receives 20.
        val duration = Duration.between(ZonedDateTime.now().toInstant(), dateTime.toInstant())

        if (questionUserId != null && questionUserId != currentUserId && duration.toMinutes() >= -60) {
            return Pair(
                1L,
                FieldValidState.fromMinutes(Math.abs(duration.toMinutes()))
            )
        }

        // Past the hour, another user's question still yields SIXTY_OVER, but only once it has
        // earned points.
        if (questionUserId != null && questionUserId != currentUserId && question.earnedPoints > 0 && duration.toMinutes() < -60) {
            return Pair(1L, FieldValidState.SIXTY_OVER)
        }
        // A question with no user is treated like another user's question within the first hour,
        // but it never reaches SIXTY_OVER.
        if (questionUserId == null && duration.toMinutes() >= -60) {
            return Pair(
                1L,
                FieldValidState.fromMinutes(Math.abs(duration.toMinutes()))
            )
        }

        return Pair(0L, FieldValidState.ERROR)
    }
}
