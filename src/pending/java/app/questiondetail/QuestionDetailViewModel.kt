/*
 * Holds the question-detail screen's state in LiveData fields and decides who may act on a
 * question or answer. The player manager and countdown timer are created lazily through
 * ViewModelFactoryProvider, and the timer's remaining-time and finished LiveData are exposed
 * directly. Cancel requests are posted as ItemPayload values for observers to act on.
 */
package app.questiondetail

import repository.AccountRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.audio.AudioPlayerHost
import app.audio.AudioPlayerManager
import app.audio.CountdownTimer
import app.ui.dialog.QuestionItemType
import apirunner.ApiRequestRunner
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.UserPref
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import state.LoadState
import okhttp3.OkHttpClient

class QuestionDetailViewModel(val questionRepository: AnswerPageSource, val answerRepository: AccountRepository, val itemRepository: VoteApiRepository, val answerFeedbackRepository: ApiRequestRunner, val okHttpClient: OkHttpClient) : ViewModel(), CoroutineScope, AudioPlayerHost {
    lateinit var detailDelegate: StringEventCallback
    val playbackManagerLazy: Lazy<Any?> = lazy(ViewModelFactoryProvider(this, 0))
    val questionLiveData = MutableLiveData<Any>()
    val quickPointLiveData = MutableLiveData<Any>()
    val hasQuickPointLiveData = MutableLiveData<Boolean>()
    val loadStateLiveData = MutableLiveData(LoadState.SUCCESS)
    val errorLiveData = MutableLiveData<Throwable>()
    val answerListLiveData = MutableLiveData<List<AnswerEntity>>()
    val itemStoreLazy: Lazy<Any?> = lazy(ViewModelFactoryProvider(this, 1))
    /**
     * Calling getItemStore() here forces itemStoreLazy during construction, so itemStoreLazy must
     * stay declared above these lines or it would still be null.
     */
    val itemLiveData = getItemStore().remainingTimeLiveData
    val itemStateLiveData = getItemStore().finishedLiveData
    override fun getPlayerManager(): AudioPlayerManager = playbackManagerLazy.value as AudioPlayerManager
    val disagreeLiveData = MutableLiveData<Any>()
    val userPref = UserPref.user
    /**
     * This profile is empty until replaced, and ownership checks compare against its user id.
     */
    var profile = ProfileEntity()
    val cancelItemLiveData = MutableLiveData<ItemPayload>()
    val cancelAnswerLiveData = MutableLiveData<ItemPayload>()
    val feedbackLiveData = MutableLiveData<Any>()
    val reportLiveData = MutableLiveData<Any>()

    /**
     * Each read builds a new SupervisorJob, so coroutines launched from this scope do not share
     * one parent job.
     */
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.Main

    override fun onCleared() {
        releaseAll()
    }

    companion object {
        /**
         * Two null ids compare equal, so if neither the question nor the answer carries a user id,
         * this returns true.
         */
        fun isSameUserAsAnswerer(question: QuestionEntity, answer: AnswerEntity): Boolean = question.user?.id == answer.answeredUser?.id
    }

    fun getItemStore(): CountdownTimer = itemStoreLazy.value as CountdownTimer

    fun isOwnQuestion(question: QuestionEntity): Boolean {
        return question.user?.id == profile.user.id
    }

    fun canShowAnswerActions(question: QuestionEntity, answer: AnswerEntity): Boolean {
        // Checked left to right, stopping at the first true: disagree permission, then question
        // owner, then whether the question's author also wrote the answer.
        return profile.disagree.canDisagree || isOwnQuestion(question) || isSameUserAsAnswerer(question, answer)
    }

    fun cancelRequest(itemType: QuestionItemType, id: Long) {
        when (itemType) {
            // Disagree posts to cancelAnswerLiveData and Like posts to cancelItemLiveData.
            // postValue can be called from any thread and delivers on the main thread, keeping
            // only the latest of rapid posts.
            QuestionItemType.Disagree -> cancelAnswerLiveData.postValue(ItemPayload(ItemAction.CANCEL, id))
            QuestionItemType.Like -> cancelItemLiveData.postValue(ItemPayload(ItemAction.CANCEL, id))
        }
    }
}
