package app.core

import com.bratetra.alrovio.data.preference.campaign.CampaignFile
import kotlin.reflect.KClass
import api.ApiService
import app.action.UserRepository
import app.billing.ReceiptRepository
import app.coroutines.AppCoroutineDispatchers
import app.feed3.HomeFeedPresenter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import javax.inject.Provider
import app.flags.CountryIconCache
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.Job
import app.answer2.AnswerPager
import app.answer2.QuestionDetailViewModel
import app.api.ApiClientHolder
import app.api2.ApiDispatcherHolder
import okhttp3.OkHttpClient

/**
 * Shared holder whose fields are interpreted according to [kind].
 */
@Suppress("UNCHECKED_CAST")
class MultiHolder : Provider<Any?>, Lazy<Any?> {

    /**
     * Selects which constructor built this instance and so how the untyped fields below are read;
     * each method assumes the matching kind.
     */
    @JvmField val kind: Int
    @JvmField val source: Any?
    @JvmField var extra: Any? = null
    @JvmField var cache: Any? = null
    @JvmField var store: Any? = null
    @JvmField var holder: Any? = null

    constructor(source: Any?, extra: Any?, cache: Any?, store: Any?, holder: Any?, kind: Int) {
        this.kind = kind
        this.source = source
        this.extra = extra
        this.cache = cache
        this.store = store
        this.holder = holder
    }

    constructor(useCase: bm.c_2, repository: CountryIconCache, compositeSubscription: CompositeDisposable) {
        kind = 3
        source = useCase
        extra = repository
        cache = compositeSubscription
        store = lq.d_2.a
    }

    constructor(
        viewModelClass: KClass<*>,
        storeProducer: Function0<Any?>,
        factoryProducer: Function0<Any?>,
        extrasProducer: Function0<Any?>
    ) {
        kind = 1
        source = viewModelClass
        extra = storeProducer
        cache = factoryProducer
        store = extrasProducer
    }

    constructor(
        module: Any?,
        apiClientProvider: Provider<*>?,
        dispatchersProvider: Provider<*>?,
        billingRepositoryProvider: Provider<*>?,
        userRepositoryProvider: Provider<*>?,
        campaignFileProvider: Provider<*>?
    ) {
        kind = 0
        source = apiClientProvider
        extra = dispatchersProvider
        cache = billingRepositoryProvider
        store = userRepositoryProvider
        holder = campaignFileProvider
    }

    /**
     * The fields must hold providers of these types or the casts throw ClassCastException.
     */
    override fun get(): Any? {
        when (kind) {
            0 -> {
                val apiClient = (source as Provider<*>).get() as ApiService
                val dispatchers = (extra as Provider<*>).get() as AppCoroutineDispatchers
                val billingRepository = (cache as Provider<*>).get() as ReceiptRepository
                val userRepository = (store as Provider<*>).get() as UserRepository
                val campaignFile = (holder as Provider<*>).get() as CampaignFile
                return HomeFeedPresenter(apiClient, dispatchers, billingRepository, userRepository, campaignFile)
            }
            // The question detail's answer view model: its answer pager, the two API client holders,
            // the feedback dispatcher and the OkHttp client, each from its provider.
            11 -> {
                return QuestionDetailViewModel(
                    (source as Provider<*>).get() as AnswerPager,
                    (extra as Provider<*>).get() as ApiClientHolder,
                    (cache as Provider<*>).get() as app.coin.ApiClientHolder,
                    (store as Provider<*>).get() as ApiDispatcherHolder,
                    (holder as Provider<*>).get() as OkHttpClient
                )
            }
            // Kinds 10, 14 and the fallback were library providers (see MultiHolderLibraryParts).
            else -> throw NotImplementedError()
        }
    }

    /**
     * Created on first read and then reused from holder; there is no locking, so concurrent first
     * reads can each create one.
     */
    override val value: Any?
        get() {
            val existing = holder as ViewModel?
            if (existing == null) {
                val viewModelStore = (extra as Function0<*>).invoke() as ViewModelStore
                val factory = (cache as Function0<*>).invoke() as ViewModelProvider.Factory
                val extras = (store as Function0<*>).invoke() as CreationExtras
                val provider = ViewModelProvider.create(viewModelStore, factory, extras)
                val modelClass = source as KClass<ViewModel>
                // Local and anonymous classes have no qualified name and are rejected.
                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // Uses the same key format as the default ViewModelProvider lookup, so the same
                // instance is returned as for other default lookups.
                val model = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, modelClass)
                holder = model
                return model
            }
            return existing
        }

    override fun isInitialized(): Boolean = (holder as ViewModel?) != null

    /**
     * Page 0 needs the view already set, or this throws; other pages cancel the running job before
     * starting a new one, so only one runs at a time.
     */
    fun setPageIndex(page: Int) {
        if (page == 0) {
            val view = holder as co.f_2?
                ?: throw UninitializedPropertyAccessException("lateinit property view has not been initialized")
            view.r0()
            return
        }
        (store as Job).cancel()
        store = lq.a_2.b(co.g_2(page, this, null))
    }
}
