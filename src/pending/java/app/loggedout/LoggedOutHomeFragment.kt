/*
 * Hosts the logged-out home screen: it wires the entry buttons to SignUpButtonClickListener, owns
 * the presenter that runs Facebook, Google and email sign-up, and leaves the screen once a flow
 * reaches a sign-up screen. Dialog results arrive through listeners on the parent fragment
 * manager, and results of launched activities arrive through activityLauncher. Both are
 * SignUpResultListener instances that call back into the presenter's handleActivityResult. The
 * requestCode field is the shared state that tells the presenter which step an activity result
 * belongs to. onCreate must build the presenter before any view callback or click can reach it.
 */
package app.loggedout

import analytics.Analytics
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.ActivityResultParser
import androidx.fragment.app.Fragment
import com.google.android.gms.measurement.internal.StringBuilderHelper
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.SignUpUserEntity
import com.bratetra.alrovio.ui.loggedout.LaunchErrorActivity
import common.SessionLoop
import app.binding.PostBottomBarBinding
import device.DeviceIdProvider
import di.internal.DoubleCheck
import factories.DependencyProvider
import inject.Preconditions
import json.JsonParser
import app.activitylist.RefreshListener2
import logging.ErrorReporter
import messaging.TokenProvider
import modules.SignUpModule
import providers.ModuleProvider
import tracking.SignUpEditLanguageEvent
import ui.ViewUtils
import java.util.Locale

class LoggedOutHomeFragment : Fragment() {
    /**
     * Code across this package casts this to SignUpPresenterImpl, so the object built in onCreate
     * must be that class or those casts throw.
     */
    internal lateinit var presenter: SignUpPresenter
    lateinit var gson: JsonParser
    /**
     * SignUpResultListener.onActivityResult reads this as the request code of each
     * activityLauncher result. The presenter sets it to 550 just before launching the Google
     * account chooser, so that result goes to its 550 branch.
     */
    internal var requestCode: Int = 0
    private lateinit var binding: PostBottomBarBinding
    /**
     * Registered in a field initializer because AndroidX requires registerForActivityResult to run
     * before the fragment reaches the CREATED state. The listener's type argument plays no part in
     * activity results.
     */
    val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultParser(3),
        SignUpResultListener(
            this,
            2
        )
    )

    internal fun disableButtons() {
        // Returns early when the fragment is not attached, so a late presenter call does not touch
        // the views.
        if (!this.isAdded) {
            return
        }
        binding.submitButton.isEnabled = false
        binding.leftButton.isEnabled = false
        binding.leftLayout.isEnabled = false
        binding.progressLayout.isEnabled = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()
        val lifecycleOwner: Fragment = this
        val module = SignUpModule(
            context = context,
            lifecycleOwner = lifecycleOwner
        )
        val appComponent = StringBuilderHelper.getApplicationComponent()
        val moduleProvider = ModuleProvider(appComponent, 12)
        val dependencyProvider = DependencyProvider(moduleProvider, 9)
        // The presenter comes from the module plus the application component's providers;
        // DoubleCheck.provider(...).get() yields the instance.
        this.presenter = DoubleCheck.provider(
            SessionLoop(module, dependencyProvider, 10)
        ).get() as SignUpPresenter
        val gson = appComponent.gson
        // The parser is checked before it is stored because navigateToSignUp and the presenter's
        // setupView pass it to the sign-up intent builders.
        Preconditions.checkNotNullFromComponent(gson)
        this.gson = gson
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val result = runCatching { inflater.inflate(R.layout.fragment_logged_out_home, container, false) }
        val exception = result.exceptionOrNull()
        // If inflation throws, LaunchErrorActivity replaces the whole task, the host activity is
        // finished, the exception is reported and null is returned. Android skips onViewCreated
        // for a null view, so binding stays uninitialized.
        if (exception != null) {
            val intent = Intent(requireContext(), LaunchErrorActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity?.finish()
            startActivity(intent)
            ErrorReporter.report(exception)
            return null
        }
        val view = result.getOrThrow()
        binding = PostBottomBarBinding.bind(view)
        // Button wiring: progressLayout opens sign-in (action 0), leftButton starts Facebook login
        // (action 1) and rightLayout opens the email dialog (action 2).
        binding.progressLayout.setOnClickListener(
            SignUpButtonClickListener(
                fragment = this,
                action = 0
            )
        )
        binding.leftButton.setOnClickListener(
            SignUpButtonClickListener(
                fragment = this,
                action = 1
            )
        )
        binding.rightLayout.setOnClickListener(
            SignUpButtonClickListener(
                fragment = this,
                action = 2
            )
        )
        // The completion listener of the token task is given this binding and fragment.
        TokenProvider.getInstance().getToken().addOnCompleteListener(
            RefreshListener2(
                binding,
                this,
                24
            )
        )
        return view
    }

    /**
     * Cancels the job that signInWithGoogle started, so pausing the screen stops that pending work
     * before the fragment pauses.
     */
    override fun onPause() {
        (presenter as SignUpPresenterImpl).job.cancel()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.subscribe()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("hoge", true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding to viewLifecycleOwner removes these listeners when the view is destroyed. Type 0
        // forwards the permission result as request code 10, and type 1 forwards the chosen email
        // as request code 100.
        parentFragmentManager.setFragmentResultListener("AccountPermissionRequestDialog", viewLifecycleOwner, SignUpResultListener(this, 0))
        parentFragmentManager.setFragmentResultListener("EmailAddressSelectDialogFragment", viewLifecycleOwner, SignUpResultListener(this, 1))
        val signUpForm = binding.signUpForm
        // The standard form is shown and the Chinese variant hidden, so only one form is visible.
        ViewUtils.show(signUpForm)
        val signUpFormForChinese = binding.signUpFormForChinese
        ViewUtils.hide(signUpFormForChinese)
    }

    internal fun enableButtons() {
        // Same attachment guard as disableButtons, for the same reason.
        if (!this.isAdded) {
            return
        }
        binding.submitButton.isEnabled = true
        binding.leftButton.isEnabled = true
        binding.leftLayout.isEnabled = true
        binding.progressLayout.isEnabled = true
    }

    /**
     * Called by handleActivityResult on the email, permission-denied and account-chooser paths;
     * signUpUser may carry a null email. It logs a start_sign_up event with oauthType Email, then
     * opens the email sign-up screen in a new task.
     */
    internal fun navigateToSignUp(signUpUser: SignUpUserEntity) {
        val context = requireContext()
        Analytics.track(
            SignUpEditLanguageEvent(
                eventType = "start_sign_up",
                oauthType = "Email",
                systemCountry = Locale.getDefault().country,
                systemLanguage = Locale.getDefault().language,
                uuid = DeviceIdProvider.getDeviceId(context)
            )
        )

        startActivity(
            Analytics.createEmailSignUpIntent(
                context = requireContext(),
                gson = gson,
                signUpUser = signUpUser
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )

        // Finishing the host activity after starting the sign-up screen removes the logged-out
        // screen from the back stack.
        requireActivity().finish()
    }
}
