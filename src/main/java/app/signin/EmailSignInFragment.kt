/*
 * Hosts the email sign-in screen. onCreate reads the prefilled email argument and builds both view
 * model factories from the application component. onViewCreated binds the layout, attaches the
 * extension-property listeners and observers, then calls refresh on the sign-in view model. Both
 * view models use the hosting activity as owner, so they outlive this fragment.
 */
package app.signin

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.binding.InputFormBinding
import app.binding.SignInBinding3
import app.questiondetail.LazyProvider
import app.questiondetail.MultiScreenTouchListener
import app.ui.misc.BillingViewModel
import com.bratetra.alrovio.R
import app.di.providers.ServiceModule
import com.bratetra.alrovio.AppController
import javax.inject.Provider
import viewmodel.ViewModelFactory

class EmailSignInFragment : Fragment(R.layout.fragment_email_sign_in) {

  /**
   * Set in onCreate. The viewModels delegates read it only on first access, so that access must
   * come after onCreate.
   */
  lateinit var viewModelFactory: ViewModelFactory
  lateinit var dialogViewModelFactory: ViewModelFactory
  /**
   * Resolved lazily with the activity as owner, so first access needs an attached activity.
   */
  val viewModel: SignInViewModel by viewModels(
    ownerProducer = activityProvider,
    factoryProducer = factoryProvider
  )
  val dialogViewModel: BillingViewModel by viewModels(
    ownerProducer = dialogActivityProvider,
    factoryProducer = dialogFactoryProvider
  )

  lateinit var binding: InputFormBinding
  var prefilledEmail: String = ""

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Both a missing arguments bundle and a missing key leave an empty string.
    prefilledEmail = arguments?.getString(EMAIL, "") ?: ""
    injection.ComponentHolder.applicationComponent().let {
      val apiClient = it.getNewApiClient()
      // Kind 6: the billing repository, which LazyProvider's kind 1 builds the dialog's BillingViewModel on.
      val serviceModule = ServiceModule(it, 6)
      val dialogViewModelProvider = LazyProvider(serviceModule, 1)
      // Each call of this provider builds a new SignInViewModel whose adapter has type 0. By the
      // adapter's own rule, that type requests a session token.
      viewModelFactory = ViewModelFactory(Provider {
        SignInViewModel(AppController.instance, apiClient, SessionTokenRepositoryAdapter(apiClient, 0))
      })
      dialogViewModelFactory = ViewModelFactory(dialogViewModelProvider)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The SignInBinding3 is stored as the InputFormBinding that the listeners and observers read
    // through binding.
    binding = SignInBinding3(view).apply {
      inputBinding.root.setOnClickListener(supportLinkClickListener)
      formLayout.setOnClickListener(onForgotLinkSentClickListener)
      submitButton.setOnClickListener(onSubmitButtonClickListener)
      firstInput.setText(prefilledEmail)
      firstInput.setOnTouchListener(MultiScreenTouchListener(this@EmailSignInFragment, 1))
    }
    viewModel.state.observe(viewLifecycleOwner, actionDataObserver)
    dialogViewModel.loadingState.observe(viewLifecycleOwner, dialogUiEventObserver)
    viewModel.refresh()
  }

  companion object {
    const val EMAIL = "email"
  }
}
