package app.core3

import android.content.Context
import api.ApiClient
import auth.RequestInterceptor
import com.bratetra.alrovio.data.database.AlroVioDatabase
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.ui.home.feed.domain.model.FeedInfo
import core.HeaderInterceptor
import androidx.room.Room
import di.LazySource
import endpoint.EndpointService
import events.AnswerEvent
import answerfeedback.AnswerFeedbackUseCase
import feedbackui.FeedbackModel
import feedcell.FeedCellModel
import feedlist.FeedListener
import io.reactivex.rxjava3.functions.Consumer
import holders.MultiSource
import http.Client
import http.ClientBuilder
import httputil.Durations
import javax.inject.Provider
import items.ItemInteractor
import items.ItemRepository
import org.greenrobot.eventbus.EventBus
import presenter.Presenter
import providers.CachedProvider
import questionlist.QuestionModel
import questions.QuestionRepository
import repository.Repository
import runtime.FeedItemArgs
import api.ApiService
import settings.SettingsModel
import answers.AnswerScreen
import answers.DialogHolder
import usecase.UseCase

/**
 * Each instance serves one role, chosen by the constructor and `kind`; `primary` and `secondary`
 * hold that role's two collaborators, so each method casts them to the types its role expects.
 */
class MultiFactory : Provider<Any?>, Consumer<Any> {

    @JvmField
    val kind: Int

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    /**
     * The answer event is posted before the dialog is dismissed. A null dialog only skips the
     * dismiss.
     */
    override fun accept(o: Any) {
        val answer: AnswerEntity = (this.primary as AnswerScreen).answer
        EventBus.getDefault().post(AnswerEvent(answer))

        val currentDialog = this.secondary as DialogHolder
        currentDialog.dialog?.dismiss()
    }

    /**
     * Builds a fresh object for `kind` on each call. Any kind not listed falls to the feed-cell
     * branch, which expects `FeedItemArgs` in `primary`.
     */
    override fun get(): Any? {
        return when (kind) {
            4 -> {
                val repository = (primary as Provider<*>).get() as Repository
                val useCase = (secondary as CachedProvider<*>).get() as UseCase
                Presenter(repository, useCase)
            }
            7 -> {
                val user = (primary as MultiSource).get() as UserPrefEntity
                // The nested factory is expected to produce the `ApiService`.
                val apiService = (secondary as MultiFactory).get() as ApiService
                SettingsModel(user, apiService)
            }
            8 -> {
                val repository = (secondary as MultiSource).get() as ItemRepository
                ItemInteractor(repository)
            }
            9 -> {
                val context = (secondary as Provider<*>).get() as Context
                // The database name is fixed, so every call opens the same database.
                Room.databaseBuilder(
                    context,
                    AlroVioDatabase::class.java, "alrovio_database"
                ).build()
            }
            10 -> {
                val interceptor = (secondary as Provider<*>).get() as RequestInterceptor
                val builder = ClientBuilder()
                // Read and write timeouts both come from `Durations.check()`.
                builder.readTimeout = Durations.check()
                builder.writeTimeout = Durations.check()
                val headerInterceptor = HeaderInterceptor(0)
                val interceptors = builder.interceptors
                // The header interceptor goes in first and the injected one second, and the list
                // keeps that order.
                interceptors.add(headerInterceptor)
                interceptors.add(interceptor)
                Client(builder)
            }
            11 -> {
                val questionRepository = (primary as CachedProvider<*>).get() as QuestionRepository
                val apiService = (secondary as MultiFactory).get() as ApiService
                QuestionModel(questionRepository, apiService)
            }
            15 -> FeedbackModel(
                (secondary as Provider<*>).get() as AnswerFeedbackUseCase
            )
            16 -> EndpointService(
                (secondary as CachedProvider<*>).get() as ApiClient
            )
            20 -> ApiService(
                (secondary as LazySource<*>).get() as ApiClient
            )
            else -> {
                val args = primary as FeedItemArgs
                val context = (secondary as Provider<*>).get() as Context
                FeedCellModel(
                    args.feedInfo as FeedInfo,
                    args.index,
                    context,
                    args.user as UserPrefEntity,
                    args.listener as FeedListener
                )
            }
        }
    }

    /**
     * Drops both references so the collaborators are no longer held by this instance.
     */
    fun clear() {
        primary = null
        secondary = null
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(primary: Any?, secondary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    constructor(context: Context, user: UserPrefEntity) {
        this.kind = 3
        this.primary = context
        this.secondary = user
    }

}
