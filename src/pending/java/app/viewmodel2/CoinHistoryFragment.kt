/*
 * Shows one page of coin history, credit or debit as given by its arguments, in a list that loads
 * more on scroll. onCreate builds the view model factory, which the lazy view model reads on first
 * use. Each time the view is created, onViewCreated resets both history holders and the adapter,
 * sets up the list and watches the holder for its type. It then requests page 1 on the
 * repository's dispatcher, sending the response to that holder or the error to the error holder.
 * onResume logs the screen when a purchase source was given, and onDestroyView detaches the
 * adapter.
 */
package app.viewmodel2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratetra.alrovio.ui.Activity.adapter.ActivityListAdapter
import app.analytics.CoinHistoryLogs
import app.async.DispatchTask
import app.billing2.CoinPurchaseSource
import app.callbacks.ObserverFunctionAdapter
import app.countryselector.CountryIconLoader
import app.feed.LoadMoreScrollListener
import app.module.CoinModule
import app.provider.HistoryViewModelProvider
import app.services.AppComponentFactory
import app.signup.ActionDispatcher
import app.signup.SignUpProviderFunction
import tracking.Analytics
import app.viewmodel.factory.ViewModelFactory
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.CoinHistoriesResponseEntity
import com.bratetra.alrovio.data.entity.PaginationEntity
import com.bratetra.alrovio.ui.coin.data.CoinHistoryType
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import v4.StringBuilderHelper

class CoinHistoryFragment : Fragment() {
    /**
     * Set in onCreate and handed to the view model lazily through CoinFragmentLazy kind 0, so the
     * view model must not be read earlier.
     */
    lateinit var viewModelFactory: ViewModelFactory
    @Suppress("UNCHECKED_CAST")
    val viewModel: Lazy<CoinHistoryViewModel> = run {
        val ownerProducer = SignUpProviderFunction(this, 14)
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, SignUpProviderFunction(ownerProducer, 15))
        createViewModelLazy(CoinHistoryViewModel::class, ViewModelLazyProvider(ownerLazy, 0) as () -> ViewModelStore, ViewModelLazyProvider(ownerLazy, 1) as () -> CreationExtras, CoinFragmentLazy(this, 0) as () -> ViewModelProvider.Factory)
    }
    var pagination: PaginationEntity? = null
    /**
     * Reset to 1 on every view creation, before the first request.
     */
    var page: Int = 1
    /**
     * One adapter per fragment instance, kept across view recreation; onViewCreated resets it
     * before reuse.
     */
    val adapter: Lazy<Any> = lazy {
        ActivityListAdapter()
    }
    /**
     * Taken from the coin_history_type argument, with CREDIT when that entry is absent; resolving
     * it throws if the fragment has no arguments at all, since requireArguments is used.
     */
    val historyType: Lazy<Any> = lazy(CoinFragmentLazy(this, 1))

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val componentFactory = AppComponentFactory(17)
        componentFactory.appComponent = injection.ComponentHolder.applicationComponent()
        componentFactory.module = CoinModule()
        val component = componentFactory.build()
        viewModelFactory = ViewModelFactory(component.coinHistoryViewModelProvider as HistoryViewModelProvider)
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        val root = layoutInflater.inflate(R.layout.fragment_coin_history, viewGroup, false)
        return root
    }

    override fun onDestroyView() {
        val root = view
        if (root != null) {
            val list = root.findViewById<RecyclerView>(R.id.list)
            if (list != null) {
                list.w0?.clear()
                // The adapter outlives the view, so the list is cut loose from it before the view
                // goes away.
                list.setAdapter(null)
            }
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val args = arguments
        val historyFrom = if (args != null) {
            v6.e_2.I(args, "coin_history_from", CoinPurchaseSource::class.java) as CoinPurchaseSource?
        } else {
            null
        }
        val screenName = (historyType.value as CoinHistoryType).screenName
        // The screen is logged only when a source is present. Lowercasing uses Locale.US so the
        // name does not change with the device language; for example, a source named ABC on a page
        // with screen name credit gives abc_credit.
        if (historyFrom == null) return
        Analytics.track(CoinHistoryLogs(CoinHistoryLogs.ScreenNameParams(StringBuilderHelper.concat(historyFrom.name.lowercase(Locale.US), "_", screenName))))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val historyViewModel = (viewModel.value as CoinHistoryViewModel)
        val emptyCredit = CoinHistoriesResponseEntity()
        historyViewModel._creditHistoryData.k(emptyCredit)
        val emptyDebit = CoinHistoriesResponseEntity()
        historyViewModel._debitHistoryData.k(emptyDebit)
        val listAdapter = (adapter.value as ActivityListAdapter)
        listAdapter.reset()
        val list = view.findViewById<RecyclerView>(R.id.list)
        val layoutManager = LinearLayoutManager(getContext())
        layoutManager.M = true
        list.setClipChildren(false)
        list.setLayoutManager(layoutManager)
        list.setHasFixedSize(false)
        val itemAnimator = j9.i_2()
        itemAnimator.g = false
        list.setItemAnimator(itemAnimator)
        list.setAdapter(listAdapter)
        val loadMore = DispatchTask(this, listAdapter, 25)
        list.j(LoadMoreScrollListener(layoutManager, false, loadMore))
        val type = historyType.value as CoinHistoryType
        // Any type other than CREDIT watches the debit history.
        val history = when (type) {
            CoinHistoryType.CREDIT -> historyViewModel.creditHistory
            else -> historyViewModel.debitHistory
        }
        val historyObserver = ActionDispatcher(this, 23)
        history.e(viewLifecycleOwner, ObserverFunctionAdapter(historyObserver, 0.toChar()))
        this.page = 1
        // Captured before launch, so the request uses the page value as it stands at this moment.
        val requestedPage = this.page
        // Loads the first page of the selected history; failures are reported through the error data.
        historyViewModel.viewModelScope.launch {
            runCatching {
                // The repository's dispatcher is cast here; a failed cast is caught by runCatching
                // like any other load error.
                val dispatcher = historyViewModel.repository.dispatcher as CoroutineDispatcher
                val loader = CountryIconLoader(historyViewModel.repository, type, requestedPage)
                withContext(dispatcher, loader) as CoinHistoriesResponseEntity
            }.onSuccess { entity ->
                val historyData = when (type) {
                    CoinHistoryType.CREDIT -> historyViewModel._creditHistoryData
                    CoinHistoryType.DEBIT -> historyViewModel._debitHistoryData
                }
                historyData.i(entity)
            }.onFailure { error ->
                historyViewModel._errorData.k(error)
            }
            Unit
        }
    }
}
