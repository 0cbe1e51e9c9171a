/*
 * Shows and edits the PayPal account registered for the user. onCreate builds the view-model
 * factory, and it must run before anything reads viewModel, because the factory lambda
 * dereferences presenter. onViewCreated sets the toolbar title and menu provider. It then attaches
 * one PaypalStateObserver per LiveData of PaypalViewModel and finally loads the account in the
 * view model's scope. All screen updates flow through those LiveData values rather than direct
 * view calls.
 */
package paypal

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.callbacks2.FragmentMenuProvider
import app.fragment.args.FragmentArgsFactory
import app.listeners.SwitchableTouchListener
import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.FragmentDiamondPaypalBinding
import com.bratetra.alrovio.di.component.ApplicationComponent
import injection.ComponentHolder
import viewbinding.viewBinding
import app.messaging.ActivityWithToolbar
import app.di.providers.ComponentProvider
import kotlinx.coroutines.launch
import app.di.ProviderFactory
import providers.LanguageRepository
import viewmodel.ViewModelFactory

/**
 * The Paypal Screen
 */
class PaypalFragment : Fragment(R.layout.fragment_diamond_paypal) {
    var presenter: ViewModelFactory? = null
    /**
     * The lambda runs only on the first read of viewModel, so presenter must already be set by
     * onCreate or the !! throws.
     */
    val viewModel: PaypalViewModel by viewModels { presenter!! }
    val binding: FragmentDiamondPaypalBinding by viewBinding()

    override fun onCreate(b: Bundle?) {
        super.onCreate(b)

        val component: ApplicationComponent = ComponentHolder.applicationComponent()
        val argsFactory = FragmentArgsFactory()
        val componentProvider = ComponentProvider(component, 17)
        val providerFactory = ProviderFactory(argsFactory, componentProvider, 1)
        // Assigned here so the viewModels delegate finds a factory when onViewCreated first reads
        // viewModel.
        presenter = ViewModelFactory(LanguageRepository(providerFactory, 16))
    }

    override fun onViewCreated(view: View, b: Bundle?) {
        super.onViewCreated(view, b)
        val menuCapable = activity as? ActivityWithToolbar
        val toolbar = menuCapable?.toolbarHelper
        toolbar?.setTitle(R.string.paypal_account_regist_title)

        requireActivity().addMenuProvider(
                FragmentMenuProvider(this, 6), viewLifecycleOwner, Lifecycle.State.RESUMED)
        binding.paypalEmail.setOnTouchListener(SwitchableTouchListener(2))
        // The second argument picks the observer's branch: 0 handles loading, 1 handles errors and
        // 2 handles state, matching the three streams observed here.
        viewModel.loading.observe(viewLifecycleOwner, PaypalStateObserver(this, 0))
        viewModel.result.observe(viewLifecycleOwner, PaypalStateObserver(this, 1))
        viewModel.state.observe(viewLifecycleOwner, PaypalStateObserver(this, 2))
        val value = viewModel
        // Loads the registered account and publishes it as the initial state.
        value.viewModelScope.launch {
            // On success the Initialize state fills the email field. On failure the Throwable goes
            // to result and is shown as a toast.
            try {
                value.mutableState.value = Initialize(value.repository.getPaypalAccount())
            } catch (e: Throwable) {
                value.mutableResult.value = e
            } finally {
                // Clears the loading flag, which the view model starts as true, so the progress
                // container hides after both success and failure.
                value.mutableLoading.value = false
            }
        }
    }

    companion object {
        /**
         * The class's simple name, usable as a fragment tag.
         */
        val TAG = PaypalFragment::class.java.simpleName
    }
}
