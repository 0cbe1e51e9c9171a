package app.answer2

import app.signup.SignUpEvent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiClientHolder
import app.api2.ApiDispatcherHolder
import app.audio.AudioPlayerHost
import app.audio.AudioPlayerManager
import app.audio.CountdownTimer
import app.questiondetail.ItemAction
import app.questiondetail.ItemPayload
import app.questiondetail.VoteAnswerLambda
import app.ui.dialog.QuestionItemType
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.Translation
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import state.LoadState
import kotlin.coroutines.CoroutineContext

class QuestionDetailViewModel(val questionRepository: AnswerPager,
                              val answerRepository: ApiClientHolder,
                              val itemRepository: app.coin.ApiClientHolder,
                              val answerFeedbackRepository: ApiDispatcherHolder,
                              val okHttpClient: okhttp3.OkHttpClient
                              ) : ViewModel(), AudioPlayerHost, CoroutineScope {


    var callbacks: SignUpEvent? = null

    override fun onCleared() {
        releaseAll()
        job.cancel()
    }
    /**
     * Header and footer read this during construction, so the lazy timer is always created with
     * the view model.
     */
    val viewState by lazy {
        CountdownTimer(this)
    }

    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main


    /**
     * Built on the first getPlayerManager call and never null.
     */
    private val lazyPlayerManager = lazy { AudioPlayerManager(okHttpClient) }
    override fun getPlayerManager(): AudioPlayerManager {
      return lazyPlayerManager.value
    }



    /** The question's translation (TranslationTask kind 2; the fragment's observer 10). */
    val answers = MutableLiveData<Translation<*>>()
    /** An answer's translation (TranslationTask kind 0; the fragment's observer 11). */
    val questions = MutableLiveData<Translation<*>>()
    /** The user's question count (kind 3 of the fragment's observer asks for the review at 3). */
    val errors = MutableLiveData<Long>()
    val status = MutableLiveData(LoadState.SUCCESS)
    /** The question's transliteration (TranslationTask kind 3; the fragment's observer 13). */
    val toastEvent = MutableLiveData<Translation<*>>()
    /** An answer's transliteration with the answer's id (TranslationTask kind 1; the fragment's observer 14). */
    val refreshEvent = MutableLiveData<Pair<Long, Translation<*>>>()
    val header = viewState.remainingTimeLiveData
    val footer = viewState.finishedLiveData
    /** The option sheet's ticket choice (user, question, disabled for the ticket boost), which the screen confirms. */
    val loadingEvent = MutableLiveData<IntervalState>()
    val currentUser : UserPrefEntity = UserPref.user
    var profile = ProfileEntity()

    /**
     * True if the profile may disagree, if the current profile asked the question, or if the
     * answer's author matches the question's author.
     */
    fun canOperateOn(question: QuestionEntity, answer: AnswerEntity) : Boolean {
        return profile.disagree.canDisagree || isQuestionOwner(question) || isOwnAnswer(question, answer)
    }
    /**
     * A question without a user is never owned, so this returns false rather than throwing.
     */
    fun isQuestionOwner(question: QuestionEntity) : Boolean {
        return question.user != null && question.user!!.id == profile.user.id
    }
    val cancelItemEvent = MutableLiveData<ItemPayload>()
    val cancelEvent = MutableLiveData<ItemPayload>()
    val reportEvent = MutableLiveData<ItemPayload>()
    val deleteEvent = MutableLiveData<ItemPayload>()
    /** Posted when a like or disagree used up the last remaining one. */
    val likeLimitEvent = MutableLiveData<VoteLimited>()

    /** Fetches a translation or transliteration of an answer or the question (TranslationTask's kinds). */
    fun fetchTranslation(entryId: Long, kind: Int) {
        launch { TranslationTask(this@QuestionDetailViewModel, entryId, kind).run() }
    }

    suspend fun like(question: QuestionEntity, answer: AnswerEntity) = VoteAnswerLambda(this, question, answer, 1)()

    suspend fun disagree(question: QuestionEntity, answer: AnswerEntity) = VoteAnswerLambda(this, question, answer, 0)()
    companion object {
        // Compares the question's author with the answer's author. Two missing ids compare equal,
        // so this is also true when neither side has a user.
        fun isOwnAnswer(question: QuestionEntity, answer: AnswerEntity) : Boolean{
            return question.user?.id == answer.answeredUser?.id
        }
    }
    /**
     * Answer and item cancellations go to separate streams. Both carry CANCEL and the item id.
     */
    fun postCancelEvent(itemType: QuestionItemType, itemId: Long) {
        when (itemType) {
            QuestionItemType.Disagree -> {
                cancelEvent.postValue(ItemPayload(ItemAction.CANCEL, itemId))
            }
            QuestionItemType.Like -> {
                cancelItemEvent.postValue(ItemPayload(ItemAction.CANCEL, itemId))
            }
        }
    }


}
