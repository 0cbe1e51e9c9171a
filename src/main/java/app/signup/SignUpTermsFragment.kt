/*
 * Shows the sign-up terms screen with clickable terms-of-use and privacy-policy links, an
 * agreement checkbox and a confirm button. The view model comes lazily from the hosting activity's
 * store, built with a factory that onCreate creates. So the view model may only be read after
 * onCreate, and it is first read when onViewCreated observes its error state. onCreate also reads
 * the pending sign-up user from the arguments and logs a funnel event.
 */
package app.signup

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.messaging.ActivityWithToolbar
import app.api.ApiClientHolder
import app.funnel.SignUpFunnelLogs
import app.signin.SessionTokenRepositoryAdapter
import com.bratetra.alrovio.AppController
import injection.ComponentHolder
import javax.inject.Provider
import coin.ObserverAdapter
import app.result.AppRouter
import app.util.DialogHelper
import app.util5.AppUtils
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.SignUpUserEntity
import com.bratetra.alrovio.di.component.ApplicationComponent
import databinding.FragmentSignUp3Binding
import question.ui.LegacyDialogFragment
import app.feed3.ClickHandler as SimpleClickListener
import ui.listeners.ClickHandler
import viewmodel.ViewModelFactory
import java.util.Locale

class SignUpTermsFragment : LegacyDialogFragment() {

    lateinit var signUpUser: SignUpUserEntity
    lateinit var binding: FragmentSignUp3Binding
    lateinit var viewModelFactory: ViewModelFactory
    val viewModel: Lazy<SignUpViewModel>

    init {
        // Kind 0 yields requireActivity(), which throws if the fragment is not attached when the
        // view model is first read.
        val activityProvider = ActivityOrFactoryProvider(this, 0)
        val factoryProvider = ActivityOrFactoryProvider(this, 1)
        // The view model is scoped to the hosting activity
        val owner = lazy(LazyThreadSafetyMode.NONE) { activityProvider() as ViewModelStoreOwner }
        viewModel = createViewModelLazy(
            SignUpViewModel::class,
            { owner.value.viewModelStore },
            { (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty },
            { factoryProvider() as ViewModelProvider.Factory }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component: ApplicationComponent = ComponentHolder.applicationComponent()
        val apiClient = component.getNewApiClient()
        // One API client is shared by both wrappers. Because the store is activity-scoped, this
        // factory runs only if the activity has no SignUpViewModel yet. Otherwise the existing
        // instance is reused.
        viewModelFactory = ViewModelFactory(Provider {
            SignUpViewModel(AppController.instance, SessionTokenRepositoryAdapter(apiClient, 0), ApiClientHolder(apiClient, 0))
        })
        // Without arguments, signUpUser stays uninitialized and no funnel event is logged.
        if (arguments != null) {
            // Throws if the arguments lack a parcelable under "signUpUser".
            signUpUser = BundleCompat.getParcelable(requireArguments(), "signUpUser", SignUpUserEntity::class.java)!!
            val provider = SignUpProvider.from(signUpUser.oauthFrom)
            val uuid = AppRouter.getUuid(requireContext())
            val countryCode = Locale.getDefault().country
            val language = Locale.getDefault().language
            // Logs the confirm step with the sign-up provider's log name, the default locale's
            // country and language, and the device identifier from AppRouter.
            AppUtils.postEvent(SignUpFunnelLogs("sign_up_confirm", provider.logName, countryCode, language, uuid))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSignUp3Binding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val it = activity
        // The toolbar and its title and up button are set only when the host is an
        // ActivityWithToolbar that has an action bar.
        if (it is ActivityWithToolbar) {
            it.setToolbar(binding.toolbar)
            val actionBar = it.supportActionBar
            if (actionBar != null) {
                actionBar.setTitle(R.string.signupTermsOfUse_navigation_title)
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setDisplayShowHomeEnabled(true)
                actionBar.setHomeButtonEnabled(true)
            }
        }
        binding.confirmButton.setOnClickListener(ClickHandler(this, 5))
        val url = getString(R.string.signupTermsOfUse_attention_body)
        // The Japanese link is chosen only when the normalized default locale equals Locale.JAPAN.
        // Every other locale gets the English one. The same rule picks the privacy URL.
        val termsOfUseUrl = if (DialogHelper.normalizeLocale(Locale.getDefault()) == Locale.JAPAN ) "http://support-ja.app.example/termsofuse/" else "http://support-en.app.example/termsofuse/"
        val termsOfUseTitle = getString(R.string.signupTermsOfUse_attention_termsOfUse)
        val privacyPolicyUrl = if (DialogHelper.normalizeLocale(Locale.getDefault()) == Locale.JAPAN ) "http://support-ja.app.example/privacy/" else "http://support-en.app.example/privacy/"
        val privacyPolicyTitle = getString(R.string.signupTermsOfUse_attention_privacyPolicy)
        val termsOfUseString = "<a href=\"$termsOfUseUrl\">$termsOfUseTitle</a>"
        val privacyPolicyString = "<a href=\"$privacyPolicyUrl\">$privacyPolicyTitle</a>"
        // The resource string's format arguments are filled in order, the terms-of-use anchor
        // first and the privacy-policy anchor second.
        val html = String.format(url, termsOfUseString, privacyPolicyString)
        binding.termsText.text = Html.fromHtml(html)
        // Without this movement method, the anchors would render but not respond to taps.
        binding.termsText.movementMethod = LinkMovementMethod.getInstance()
        // The agreement check (kind 2 toggles it); the register button reads it.
        binding.termsCheckBox.setOnClickListener(SimpleClickListener(2))
        val progressCallback = kotlin.jvm.internal.SignUpLambdaDispatcher(this, 28)
        // This is the first read of viewModel, which creates or fetches it. The view lifecycle
        // owner detaches the observer when the view is destroyed, and each error state goes to
        // progressCallback.
        viewModel.value.errorStateLiveData.observe(viewLifecycleOwner, ObserverAdapter({ progressCallback(it) }, 0))
    }
}
