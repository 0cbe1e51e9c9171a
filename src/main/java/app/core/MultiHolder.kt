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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.async2.ScopeJob
import app.languageselector.YourCountryFragment
import com.bratetra.alrovio.ui.CountryInfoManager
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

    /**
     * Kind 3: the presenter of the profile editor's "your country" row (YourCountryFragment): the
     * icon cache in extra, the row's subscriptions in cache, the running icon load in store.
     */
    constructor(useCase: Any?, repository: CountryIconCache, compositeSubscription: CompositeDisposable) {
        kind = 3
        source = useCase
        extra = repository
        cache = compositeSubscription
        store = ScopeJob.cancelledJob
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

    /** Kind 3: the row this presenter shows its country on. */
    var view: YourCountryFragment?
        get() = holder as YourCountryFragment?
        set(value) {
            holder = value
        }

    /** Kind 3: the country picked in the selector is shown on the row. */
    fun responseChange(countryId: Int) {
        setPageIndex(countryId)
    }

    /**
     * Kind 3: shows the country [page] (a country id) on the row; 0 (no country) shows the error
     * icon and needs the view already set, or this throws. Other ids cancel the running icon load
     * before starting a new one, so only one runs at a time.
     */
    fun setPageIndex(page: Int) {
        if (page == 0) {
            val view = holder as YourCountryFragment?
                ?: throw UninitializedPropertyAccessException("lateinit property view has not been initialized")
            view.showErrorIcon()
            return
        }
        (store as Job).cancel()
        store = GlobalScope.launch(Dispatchers.Main) { showCountry(page) }
    }

    /** Loads the country's icon off the main thread, then shows its name and icon on the row. */
    private suspend fun showCountry(countryId: Int) {
        val country = CountryInfoManager.get(countryId) ?: return
        val icon = withContext(Dispatchers.IO) { (extra as CountryIconCache).getCountryIconFile(countryId) }
        val view = holder as YourCountryFragment
        view.showCountryIcon(country.resourceId, icon)
        view.hideErrorIcon()
    }
}
