/*
 * Shows the activation e-mail guide with the user's address coloured. From here the user can start
 * a sign-in request for that address or open the change-address screen. onCreate sets the factory
 * that the lazy SyncSource view model reads through ActivationEmailLazyProvider id 0. The binding
 * is inflated through id 1 the first time onCreateView reads it. The fragment is its own
 * main-thread coroutine scope, and onPause disposes its Rx work and cancels its child coroutines.
 */
package app.changepassword

import io.reactivex.rxjava3.disposables.CompositeDisposable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.accountsetting.SyncSource
import app.callbacks2.ProviderSupplier
import app.compose.node.LambdaDispatcher
import injection.ComponentHolder
import javax.inject.Provider
import repository.AccountRepository
import coin.ObserverAdapter
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.UserPref
import app.binding.ActivationEmailBinding
import kotlin.coroutines.CoroutineContext
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import viewmodel.ViewModelFactory

class ActivationEmailFragment : androidx.fragment.app.Fragment(), CoroutineScope {
    lateinit var accountSettingViewModelFactory: ViewModelFactory
    /**
     * Disposed in onPause. A disposed CompositeDisposable disposes anything added to it afterwards
     * at once.
     */
    private val disposables = CompositeDisposable()
    /**
     * With a SupervisorJob, one failing child does not cancel the others. onPause cancels only the
     * children, so the scope can launch again after resuming.
     */
    override val coroutineContext: CoroutineContext = (SupervisorJob() + Dispatchers.Main)
    val viewModel: SyncSource by run {
        val factoryProducer = ActivationEmailLazyProvider(this, 0)
        val ownerLazy = lazy<Any?>(
            LazyThreadSafetyMode.NONE,
            ProviderSupplier(ProviderSupplier(this, 22),
                23)
        )
        createViewModelLazy(
            SyncSource::class,
            { ViewModelStoreSupplier(ownerLazy, 0).invoke() as ViewModelStore },
            { ViewModelStoreSupplier(ownerLazy, 1).invoke() as CreationExtras },
            { factoryProducer.invoke() as ViewModelProvider.Factory }
        )
    }
    /**
     * Inflated with no parent on the first read of binding, so later calls to onCreateView return
     * the same root.
     */
    private val bindingLazy = lazy(ActivationEmailLazyProvider(this, 1))
    private val binding: ActivationEmailBinding get() = bindingLazy.value as ActivationEmailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = ComponentHolder.getApplicationComponent()
        this.accountSettingViewModelFactory = ViewModelFactory(Provider { SyncSource(AccountRepository(appComponent.getNewApiClient())) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onPause() {
        this.disposables.dispose()
        this.coroutineContext.cancelChildren()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val guide = this.getContext()?.getString(R.string.user_auth_mail_confirmation_guide)
        val email = UserPref.getUser().email
        // The e-mail address replaces the placeholder, so it starts where the placeholder did.
        val start = guide?.indexOf("%1\$s") ?: 0
        val length = start + (email?.length ?: 0)
        // With INCLUSIVE_INCLUSIVE, text inserted at either edge of the span also takes the
        // primary colour.
        this.binding.labelView.text = SpannableStringBuilder(this.getContext()?.getString(R.string.user_auth_mail_confirmation_guide, *arrayOf<Any?>(email))).also { it.setSpan(ForegroundColorSpan(this.requireContext().getColor(R.color.primary)), start, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE) }
        // valueView uses AccountClickListener id 0, the sign-in request for the stored address.
        // rowContainer uses id 1, which opens the change-address screen.
        this.binding.valueView.setOnClickListener(AccountClickListener(this, 0))
        this.binding.rowContainer.setOnClickListener(AccountClickListener(this, 1))
        // Observing with the view lifecycle owner drops the observer when the view is destroyed.
        this.viewModel.activationMailState.observe(this.viewLifecycleOwner, ObserverAdapter(LambdaDispatcher(this, 25)::invoke, 0))
    }
}
