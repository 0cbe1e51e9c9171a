/*
 * Hosts the logged-out sign-up screen. onCreate builds the presenter and Gson from the application
 * component, onCreateView inflates and binds the layout, and onViewCreated registers the two
 * dialog result listeners. Button taps go to SignUpClickListener. Dialog answers and
 * launched-activity results go through FragmentResultHandler into the presenter, which calls back
 * into disableButtons, enableButtons, startSignUp and the stored requestCode. The presenter must
 * be set in onCreate before any of these run, and the binding must exist before the button helpers
 * are used.
 */
package signup

import com.bratetra.alrovio.di.component.gson
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import app.funnel.SignUpFunnelLogs
import app.result.AppRouter
import app.util3.CommonUtils
import app.alrovio.support2.Analytics
import app.util5.AppUtils
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.SignUpUserEntity
import com.bratetra.alrovio.ui.loggedout.LaunchErrorActivity
import injection.ComponentHolder
import databinding.FragmentLoggedOutHomeBinding
import app.signin.CallbackDispatcher
import executors.hide
import executors.show
import factories.PairState
import app.dialog.AnswerSelectListener
import java.util.Locale
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.view.mvp.ViewHolderPresenter
import app.core.DataProviderFactory
import timber.log.Timber
import com.google.gson.Gson
import dagger.internal.DoubleCheck
import javax.inject.Provider

class SignUpFragment : Fragment() {

    /**
     * Request code for the next activityLauncher result. The presenter sets it before launching,
     * and FragmentResultHandler reads it back because the launcher's callback does not carry one.
     */
    var requestCode = 0
    lateinit var presenter: SignUpPresenter
    lateinit var gson: Gson
    lateinit var binding: FragmentLoggedOutHomeBinding

    /**
     * Registering in a property initialiser happens while the fragment is constructed. The
     * Activity Result API requires registration before the fragment reaches the created state.
     */
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            FragmentResultHandler(this, 2)
        )

    fun disableButtons() {
        // Does nothing unless the fragment is added to an activity.
        if (!isAdded) return

        binding.signUpButton.isEnabled = false
        binding.facebookButton.isEnabled = false
        binding.googleButton.isEnabled = false
        binding.signInButton.isEnabled = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val module = ViewHolderPresenter(requireContext(), this)
        val component = ComponentHolder.getApplicationComponent()
        val componentProvider = DataProviderFactory(component, 15)
        val provider = PairState(componentProvider, 9)
        // The presenter comes from a DoubleCheck provider wrapped around the component's
        // factories. The cast throws if the provided object is not a SignUpPresenter.
        presenter =
            (DoubleCheck.provider(AnswerSelectListener(module, provider, 17)) as Provider<*>).get() as SignUpPresenter
        val componentGson = component.gson
        CommonUtils.checkNotNullFromComponent(componentGson)
        gson = componentGson
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If inflation throws, the host activity is finished and the error screen starts in a new,
        // cleared task. Returning null leaves the fragment without a view, so onViewCreated is not
        // called and binding stays unset.
        val rootView = try {
            inflater.inflate(R.layout.fragment_logged_out_home, container, false)
        } catch (e: Throwable) {
            val intent = Intent(requireContext(), LaunchErrorActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity?.finish()
            startActivity(intent)
            Timber.e(e)
            return null
        }

        binding = FragmentLoggedOutHomeBinding.bind(rootView)
        // The listener index selects the action in SignUpClickListener: 0 sign-in, 1 Facebook, 2
        // e-mail.
        binding.signInButton.setOnClickListener(SignUpClickListener(this, 0))
        binding.facebookButton.setOnClickListener(SignUpClickListener(this, 1))
        binding.emailButton.setOnClickListener(SignUpClickListener(this, 2))
        // The sign-up buttons follow the remote config flags, read once the fetch completes.
        @Suppress("UNCHECKED_CAST")
        (FirebaseRemoteConfig.getInstance().fetchAndActivate() as Task<Any?>)
            .addOnCompleteListener(CallbackDispatcher(binding, this, 9))

        return rootView
    }

    override fun onPause() {
        (presenter as SignUpPresenterImpl).job.cancel()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Reading the presenter fails fast when it was never injected.
        presenter
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        bundle.putBoolean("hoge", true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both listeners are tied to viewLifecycleOwner, so results are delivered only while the
        // view exists and the listeners are removed with it. The keys must match the ones the two
        // dialogs set their results under.
        parentFragmentManager.setFragmentResultListener(
            "AccountPermissionRequestDialog",
            viewLifecycleOwner,
            FragmentResultHandler(this, 0)
        )
        parentFragmentManager.setFragmentResultListener(
            "EmailAddressSelectDialogFragment",
            viewLifecycleOwner,
            FragmentResultHandler(this, 1)
        )

        // This method always shows the standard form and hides the Chinese one.
        binding.signUpForm.show()
        binding.signUpFormForChinese.hide()
    }

    /** The e-mail address dialog answers here (REQ_SET_EMAIL) as its target; the presenter goes on with it. */
    @Deprecated("The e-mail address dialog's target result")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        (presenter as SignUpPresenterImpl).handleActivityResult(requireContext(), requestCode, data, resultCode)
    }

    fun enableButtons() {
        if (!isAdded) return

        binding.signUpButton.isEnabled = true
        binding.facebookButton.isEnabled = true
        binding.googleButton.isEnabled = true
        binding.signInButton.isEnabled = true
    }

    fun startSignUp(signUpUser: SignUpUserEntity) {
        AppUtils.postEvent(
            SignUpFunnelLogs(
                "start_sign_up",
                "Email",
                Locale.getDefault().country,
                Locale.getDefault().language,
                AppRouter.getUuid(requireContext())
            )
        )
        // The e-mail sign-up screen is built from gson and the given user. The host activity is
        // then finished, so going back does not return here.
        startActivity(
            Analytics.createEmailSignUpIntent(
                requireContext(),
                gson,
                signUpUser
            ).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        )
        requireActivity().finish()
    }
}
