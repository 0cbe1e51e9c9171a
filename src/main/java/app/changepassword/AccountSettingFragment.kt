/*
 * Shows the account settings and signs the user out on request. onCreate sets the view model
 * factory, which the lazy SyncSource view model reads through AccountSettingActions id 2, so the
 * view model must not be touched before onCreate. onCreateView inflates the layout, keeps it in a
 * ServiceHolder, observes accountSettingState and starts the profile fetch. onViewCreated wires
 * the rows through that holder. The sign-out dialog answers through onActivityResult.
 */
package app.changepassword

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.account.SettingClickListener
import app.accountsetting.SyncSource
import app.callbacks2.ProviderSupplier
import app.callbacks2.ViewModelLazyFunction
import app.compose.node.LambdaDispatcher
import app.coroutines3.fetchAccountProfile
import injection.ComponentHolder
import app.messaging.ServiceHolder
import app.util.AppHelper
import javax.inject.Provider
import repository.AccountRepository
import coin.ObserverAdapter
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.di.component.authInterceptor
import com.bratetra.alrovio.data.preference.TranslationPref
import com.bratetra.alrovio.data.preference.UserPref
import databinding.TranslationTicketBinding
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import viewmodel.ViewModelFactory

class AccountSettingFragment : Fragment() {
    private lateinit var binding: TranslationTicketBinding
    lateinit var accountSettingView: ServiceHolder

    /**
     * Created on first access. The store and creation extras come from the owner lazy, and the
     * factory comes from accountSettingViewModelFactory.
     */
    private val viewModel: SyncSource by run {
        val factoryProducer = AccountSettingActions(this, 2)
        val ownerLazy = lazy<Any?>(
            LazyThreadSafetyMode.NONE,
            ProviderSupplier(ProviderSupplier(this, 20),
                21)
        )
        createViewModelLazy(
            SyncSource::class,
            { ViewModelLazyFunction(ownerLazy, 28).invoke() as ViewModelStore },
            { ViewModelLazyFunction(ownerLazy, 29).invoke() as CreationExtras },
            { factoryProducer.invoke() as ViewModelProvider.Factory }
        )
    }
    lateinit var accountSettingViewModelFactory: ViewModelFactory

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // This is the request code that AccountSettingActions gives SignOutDialog. Any result
            // under it signs out: the stored user is cleared, the logged-out home is started and
            // the auth token is set to null.
            777 -> {
                UserPref.clear()
                startActivity(AppHelper.createLoggedOutHomeIntent(requireContext()))
                AppController.instance.applicationComponent.authInterceptor.authToken = null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = ComponentHolder.getApplicationComponent()
        // SyncSource and its AccountRepository are built inside the Provider, so neither is
        // created until get() is called.
        accountSettingViewModelFactory = ViewModelFactory(Provider { SyncSource(AccountRepository(appComponent.getNewApiClient())) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_setting, container, false) as TranslationTicketBinding
        // onViewCreated reads the binding back as accountSettingView.second, so this must run
        // first. Action id 0 passed here is the sign-out dialog.
        accountSettingView = ServiceHolder(this.requireContext(), binding, AccountSettingActions(this, 0))
        // Observing with the view lifecycle owner ends updates when the view is destroyed.
        this.viewModel.accountSettingState.observe(this.viewLifecycleOwner, ObserverAdapter(LambdaDispatcher(this, 24)::invoke, 0))
        // Fetches the profile each time the view is created. Action 1, the network error toast, is
        // handed to fetchAccountProfile.
        this.viewModel.launch { fetchAccountProfile(this@AccountSettingFragment.viewModel, AccountSettingActions(this@AccountSettingFragment, 1)) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val user = UserPref.getUser()
        (accountSettingView.second as TranslationTicketBinding).let {
            // SettingClickListener's actions: 1 mail address, 2 password, 3 the logout callback,
            // any other the blocked users.
            it.mailAddressItem.setOnClickListener(SettingClickListener(accountSettingView, 1))
            it.passwordItem.setOnClickListener(SettingClickListener(accountSettingView, 2))
            it.blockUsersItem.setOnClickListener(SettingClickListener(accountSettingView, 4))
            it.logoutItem.setOnClickListener(SettingClickListener(accountSettingView, 3))
            // 8 is View.GONE and 0 is View.VISIBLE. The ticket row is hidden for users with
            // premium features or when the translation max count is zero.
            it.translationTicketItem.setVisibility(if (user.eligiblePremiumFeatures() || (TranslationPref.maxCount == 0)) 8 else 0)
        }
    }
}
