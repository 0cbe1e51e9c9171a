/*
 * Holds the question-detail screen's filters, a main-thread coroutine scope and helpers that call
 * the repository's API client, judge how old a question is, collect users to tag and bind a
 * question into the presenter's view. The presenter must be assigned before bindQuestion or
 * onKeywordsChanged runs, because both reach the view through it. bindQuestion refreshes the
 * adapter's first two rows in place, shows or hides the comment composer, and finally turns
 * comment editing on or off depending on whether a keyword is chosen.
 */
package app.question

import android.os.Bundle
import api.ApiService
import app.answer2.QuestionDetailClickHandler
import app.answer2.QuestionRepository
import app.audio.AppPreferences
import app.gift.GiftReceiveDialog
import app.questiondetail2.AiAnswerRow
import app.mapping.QuestionDetailItem
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.ChoicedKeywordEntity
import com.bratetra.alrovio.data.entity.KeywordEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.entity.param.ChoiceParams
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import executors.ViewUtils
import cylavan.TagInfo
import io.reactivex.rxjava3.core.Observable
import java.time.Duration
import java.time.ZonedDateTime
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import app.country.LanguageRegistry
import retrofit2.await
import io.reactivex.rxjava3.disposables.CompositeDisposable
import question.QuestionType

class QuestionDetailModel(
    private val apiClient: ApiService,
    val repository: QuestionRepository,
    val compositeSubscription: CompositeDisposable
) : CoroutineScope {

    lateinit var presenter: QuestionDetailPresenter
    var languageFilter: String? = null
    var countryFilter: String? = null
    var keywordFilter: String? = null
    /**
     * A SupervisorJob lets one failing child coroutine end without cancelling the others launched
     * in this scope.
     */
    private val context = Dispatchers.Main + SupervisorJob()

    suspend fun loadProfile(userId: Long) =
        repository.apiClient.getProfileForStreamer(userId, null).await().profile

    override val coroutineContext: CoroutineContext
        get() = context

    /**
     * Returns 1 with a duration bucket when the question still counts, otherwise 0 with ERROR; for
     * example, another user's question created 30 minutes ago gives minutes = -30, so the result
     * is 1 to fromMinutes(30). The viewer's own question, a null createdAt, or an ownerless
     * question older than 60 minutes all end as 0 to ERROR.
     */
    fun getTimeStatus(question: QuestionEntity, userId: Long): Pair<Long, DurationLimit> {
        val createdAt: String? = question.createdAt
        val questionUserId1: Long? = question.user?.id

        if (createdAt == null) {
            return 0L to DurationLimit.ERROR
        }

        // createdAt must be zoned date-time text that ZonedDateTime.parse accepts; otherwise
        // parsing throws.
        val createdTime = ZonedDateTime.parse(createdAt)
        val nowTime = ZonedDateTime.now()
        // Measured from now to creation, so past times are negative, and toMinutes truncates
        // toward zero: 59.9 minutes ago gives -59, which still passes the -60 check.
        val minutes = Duration.between(nowTime.toInstant(), createdTime.toInstant()).toMinutes()

        return when {
            questionUserId1 != null && questionUserId1 != userId && minutes >= -60 -> {
                1L to DurationLimit.fromMinutes(abs(minutes))
            }
            // Another user's question older than an hour is kept only when it has earned points,
            // and it is then reported as SIXTY_OVER.
            questionUserId1 != null && questionUserId1 != userId && question.earnedPoints > 0 && minutes < -60 -> {
                1L to DurationLimit.SIXTY_OVER
            }
            questionUserId1 == null && minutes >= -60 -> {
                1L to DurationLimit.fromMinutes(abs(minutes))
            }
            else -> {
                0L to DurationLimit.ERROR
            }
        }
    }

    /**
     * Puts the asker first unless the asker is the signed-in user, then the answerers, and drops
     * repeats by key, so the first occurrence of each user keeps its place.
     */
    fun collectUsers(question: QuestionEntity?): List<TagInfo> {
        if (question == null || question.user?.id == null) return emptyList()

        val first: Observable<TagInfo> = if (question.user?.id != UserPref.user.id) {
            Observable.just(TagInfo(question.user?.id, question.user?.name ?: "", question.user?.imageUrl))
        } else {
            Observable.empty()
        }

        return if (question.answers.isEmpty()) {
            // With no answers the list has at most one entry, the asker.
            first.toList().blockingGet()
        } else {
            first.concatWith(
                Observable.fromIterable(question.answers)
                    .filter(AnsweredUserMapper.HAS_ANSWERED_USER)
                    .map(AnsweredUserMapper.TO_ANSWERED_USER_ITEM)
                    .cast(TagInfo::class.java)
            )
                .filter(AnsweredUserMapper.TO_USER_ID)
                .distinct(AnsweredUserMapper.TO_USER_KEY)
                .toList()
                .blockingGet()
        }
    }

    /**
     * coroutineScope suspends until the API call finishes and passes its failure straight to the
     * caller.
     */
    suspend fun runInScope(
        questionId: Long,
        givenSkins: Long
    ) = coroutineScope { repository.apiClient.getAnswer(questionId, givenSkins).await().answer }

    /**
     * The choice logic lives in CreateChoiceCoroutine, which receives this model.
     */
    suspend fun createChoice(questionId: Long, params: ChoiceParams, shouldNavigate: Boolean, keywordId: Long?) =
        CreateChoiceCoroutine(this, questionId, params, shouldNavigate, keywordId).create()

    /**
     * Any non-null value counts as a filter, even an empty string.
     */
    fun hasAnyFilter() = languageFilter != null || countryFilter != null || keywordFilter != null

    fun onKeywordsChanged(keywords: List<KeywordEntity>) {
        // One chosen keyword is enough to enable editing.
        val choicedKeywords = keywords.filter { it.choiced }
        if (choicedKeywords.isNotEmpty()) {
            presenter.view.enableCommentEditing()
        } else {
            presenter.view.disableCommentEditing()
        }
    }

    /**
     * "Offline" here just means the tutorial is not finished yet.
     */
    fun isOffline(): Boolean {
        return !AppPreferences.isTutorialFinished()
    }

    fun bindQuestion(question: QuestionEntity, questionType: QuestionType) {
        presenter.run {
            view.question = question
            val adapter = view.answerAdapter2
            // Rows are only touched if they have the expected type: row 0 must be a
            // QuestionDetailItem and row 1 an AiAnswerRow, otherwise they are left unchanged.
            if (adapter.itemCount > 0) {
                when {
                    adapter.getItem(0) is QuestionDetailItem -> {
                        (adapter.getItem(0) as QuestionDetailItem).question = question
                        // The gift dialog opens on every bind where justOpenedGifts is non-empty.
                        if (question.justOpenedGifts.size > 0) {
                            GiftReceiveDialog().apply {
                                setArguments(Bundle().apply {
                                    putParcelable("question", question)
                                })
                            }.show(
                                view.parentFragmentManager,
                                GiftReceiveDialog::class.java.simpleName
                            )
                        }
                        adapter.notifyItemChanged(0)
                    }
                }

                if (question.aiAnswer != null) {
                    when {
                        adapter.getItem(1) is AiAnswerRow -> {
                            (adapter.getItem(1) as AiAnswerRow).aiAnswer =
                                question.aiAnswer
                            adapter.notifyItemChanged(1)
                        }
                    }
                }
            }
            view.binding.commentEditText.setHintTextByQuestion(question)

            // The composer is shown first so that each bind resets its visibility before the
            // checks below may hide it again.
            ViewUtils.show(view.binding.commentComposeContainer)

            val user = UserPref.user
            val questionUser = question.user
            val isOwner = questionUser != null && user.id == questionUser.id

            if (!QuestionDetailPresenter.canAnswer(
                    user,
                    question,
                    isOwner
                )
            ) {
                ViewUtils.hide(view.binding.commentComposeContainer)
                view.binding.commentComposeContainer.setOnClickListener(
                    QuestionDetailClickHandler(
                        view,
                        11
                    )
                )
            } else {
                // This check compares the raw type string, while the editing toggle below uses the
                // questionType argument.
                if (question.type == "ChoiceQuestion") {
                    // Nobody has picked a keyword yet: only the asker may answer
                    if (question.keywords.none { it.choiced } && !isOwner) {
                        ViewUtils.hide(view.binding.commentComposeContainer)
                        view.binding.commentComposeContainer.setOnClickListener(
                            QuestionDetailClickHandler(
                                view,
                                18
                            )
                        )
                    }
                }
            }
        }

        // A choice question enables comment editing only once some keyword is chosen; until then it
        // is disabled instead.
        if (questionType == QuestionType.CHOICE) {
            // This runs after the presenter block, so the editing state is set even when the
            // composer was hidden.
            onKeywordsChanged(question.keywords)
        } else {
            presenter.view.enableCommentEditing()
        }
    }

    companion object {
        @JvmStatic
        fun buildChoicedKeyword(question: QuestionEntity): ChoicedKeywordEntity {
            val choicedKeywordEntity = ChoicedKeywordEntity()
            if (QuestionType.from(question.type) == QuestionType.CHOICE) {
                val keywordEntity = question.keywords.firstOrNull { it.choiced }
                choicedKeywordEntity.id = keywordEntity?.id ?: 0L
                choicedKeywordEntity.name = keywordEntity?.name ?: "natural"
            }
            return choicedKeywordEntity
        }
    }
}
