/*
 * Hosts the coin screen: a button, a pager of history pages and tabs titled per history type.
 * onCreate builds the component with CoinModule and the view model factory. The lazy view model
 * reads that factory when it is first resolved, so onCreate must run before viewModel is read.
 * onCreateView wires the pager, tabs and click handler and watches the loading flag, message and
 * result. onViewCreated starts a load in the view model's scope, and onResume updates the host
 * toolbar.
 */
package app.viewmodel2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.j1_2
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewModelScope
import app.billing2.CoinPurchaseSource
import app.binding.TabPagerBase
import app.callbacks.ClickDispatcher
import app.coroutine.TabPagerMediator
import app.module.CoinModule
import app.result.ResultHandler
import app.services.AppComponentFactory
import app.signup.ActionDispatcher
import app.signup.SignUpProviderFunction
import app.state.ToolbarHost
import app.viewmodel.factory.ViewModelFactory
import com.bratetra.alrovio.R
import kotlinx.coroutines.launch
import paypal.ProviderLambda
import ui.holder.CountryLoadBlock

class CoinFragment : Fragment() {
    /**
     * Read by the factory lambda below only when the view model is first created; reading it
     * before onCreate throws.
     */
    lateinit var viewModelFactory: ViewModelFactory
    @Suppress("UNCHECKED_CAST")
    private val viewModel: Lazy<CoinViewModel> = run {
        val ownerProducer = SignUpProviderFunction(this, 12)
        // Resolves the owner once, without locking; the store and extras producers both read this
        // same lazy.
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, SignUpProviderFunction(ownerProducer, 13))
        createViewModelLazy(CoinViewModel::class, ProviderLambda(ownerLazy, 28) as () -> ViewModelStore, ProviderLambda(ownerLazy, 29) as () -> CreationExtras) {
            viewModelFactory
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val componentFactory = AppComponentFactory(17)
        componentFactory.appComponent = injection.ComponentHolder.applicationComponent()
        componentFactory.module = CoinModule()
        val component = componentFactory.build()
        viewModelFactory = ViewModelFactory(component.coinViewModelProvider as AppComponentFactory)
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        val binding = androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.fragment_coin, viewGroup, false) as TabPagerBase
        val args = arguments
        // Null when there are no arguments; the value goes to the click handler and to every
        // history page.
        val historyFrom = if (args != null) {
            v6.e_2.I(args, "KEY_COIN_HISTORY_FROM", CoinPurchaseSource::class.java) as CoinPurchaseSource?
        } else {
            null
        }
        val button = binding.button
        val pager = binding.pager
        button.setOnClickListener(ClickDispatcher(this, historyFrom, 25))
        pager.adapter = CoinHistoryPagerAdapter(this, historyFrom)
        val tabs = binding.tabs
        val tabConfigurator = CoinMultiProvider(0)
        // Tab titles come from CoinMultiProvider's configureTab, which maps each position to a
        // history type in the same order as the pager adapter.
        TabPagerMediator(tabs, pager, tabConfigurator).attach()
        // First read of viewModel, so the view model is created here with the factory set in
        // onCreate.
        val isLoading = (viewModel.value as CoinViewModel).isLoading
        val loadingObserver = ActionDispatcher(binding, 21)
        isLoading.e(viewLifecycleOwner, j1_2(20, loadingObserver))
        val message = (viewModel.value as CoinViewModel).message
        val messageObserver = ActionDispatcher(this, 22)
        message.e(viewLifecycleOwner, j1_2(20, messageObserver))
        val result = (viewModel.value as CoinViewModel).result
        val resultHandler = ResultHandler(binding, this, 7)
        result.e(viewLifecycleOwner, j1_2(20, resultHandler))
        val root = binding.getRoot()
        return root
    }

    override fun onResume() {
        super.onResume()
        val hostActivity = activity
        // Hosts that are not a ToolbarHost, or that have no helper, are left as they are.
        val host = if (hostActivity is ToolbarHost) hostActivity else null
        if (host != null) {
            val helper = host.getAppHelper()
            if (helper != null) {
                helper.setProgress(R.string.common_coin)
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val coinViewModel = (viewModel.value as CoinViewModel)
        val scope = coinViewModel.viewModelScope
        // Runs in the view model's scope, so the job is tied to the view model rather than to the
        // view.
        scope.launch(block = CountryLoadBlock(coinViewModel, null, 1))
    }
}
