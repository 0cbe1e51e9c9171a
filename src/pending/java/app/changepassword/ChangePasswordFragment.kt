/*
 * Fragment for changing the account password. It watches the new-password and confirmation fields
 * and enables the host activity's submit button only when both validity flags are set, then sends
 * the update through the API client. Coroutines run on the main dispatcher under one Job whose
 * children are cancelled in onStop. The submit button belongs to the host ChangePasswordActivity,
 * so it is valid only while the fragment is attached to that activity type. A link opens the
 * password-reset page in a custom tab, choosing Japanese or English from the device locale.
 */
package app.changepassword

import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.GeneralUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import app.coroutines.CoroutineStateMachine
import app.coroutines3.ToolbarConfigBuilder
import billing.ToastHelper
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.UpdatePasswordParamEntity
import com.bratetra.alrovio.ui.setting.account.ChangePasswordActivity
import concurrency.CallAwaiter
import customtab.launchCustomTab
import databinding.FragmentChangePasswordBinding
import executors.ViewUtils
import filters.FragmentPredicate
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import lambdas.StatelessLambda
import rxext.toSubscription
import viewfilters.FragmentViewFilter
import w5.i_2

class ChangePasswordFragment : Fragment(), CoroutineScope {
    /**
     * Parent of every coroutine launched in this scope; onStop cancels its children rather than
     * the Job itself, so the scope still works after a restart.
     */
    private val job = Job()

    override val coroutineContext: CoroutineContext get() = Dispatchers.Main + job

    /**
     * Both flags start false, so the button starts disabled; updateSubmitButton combines them.
     */
    private var newPasswordValid = false
    private var confirmationMatches = false
    /**
     * The binding is created once and reused across view recreation, so the same fields would
     * otherwise get a second pair of subscriptions.
     */
    private var textSubscriptionsStarted = false

    /**
     * Casts the host activity on first access; this throws ClassCastException under any other host
     * and must not run before attach.
     */
    private val submitButton: Button by lazy { (activity as ChangePasswordActivity).binding.buttonUpdatePassword }

    /**
     * Inflated once with no parent and returned by every onCreateView for this fragment instance.
     */
    private val binding: FragmentChangePasswordBinding by lazy {
        i_2.h(
            LayoutInflater.from(context),
            R.layout.fragment_change_password,
            null,
            false,
            null,
        )
    }

    @Override
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? { return binding.root }

    @Override
    override fun onStop() {
        coroutineContext.cancelChildren()
        super.onStop()
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Applies the initial flag state before any text event arrives.
        updateSubmitButton()
        // Each new-password text event recomputes both flags from trimmed text, and only valid
        // passwords pass on; for example "  abcdefgh " trims to 8 characters and passes, while
        // "abcdefg" has 7 and does not.
        val newPasswordSubscription = GeneralUtils.T(binding.commonNewPassword)
            .filter(FragmentPredicate(this, 26))
            .filter { event ->
                newPasswordValid = event.text.toString().trim().length >= 8
                // Recomputed here as well, because editing the new password can make or break a
                // match with an unchanged confirmation.
                confirmationMatches =
                    binding.passwordConfirmation.text.toString().trim() == event.text.toString().trim()
                updateSubmitButton()
                return@filter newPasswordValid
            }.toSubscription { newPasswordValid = true }
        newPasswordSubscription.onError = StatelessLambda(18)
        newPasswordSubscription.onComplete = { updateSubmitButton() }
        if (!textSubscriptionsStarted) newPasswordSubscription.start()

        // Shows the clear button only while the trimmed confirmation is non-empty; this stage
        // passes every event on and leaves filtering to the next stage.
        val confirmationSubscription = GeneralUtils.T(binding.passwordConfirmation)
            .filter { event ->
                if (event.text.toString().trim().length == 0) {
                    ViewUtils.invisible(binding.clearConfirmBtn)
                } else {
                    ViewUtils.visible(binding.clearConfirmBtn)
                }
                return@filter true
            }.filter(FragmentViewFilter(this, 1))
            .toSubscription { confirmationMatches = true }
        confirmationSubscription.onError = StatelessLambda(17)
        confirmationSubscription.onComplete = { updateSubmitButton() }
        if (!textSubscriptionsStarted) confirmationSubscription.start()
        // Set after both starts, so a later onViewCreated skips starting them again.
        textSubscriptionsStarted = true

        binding.forgotPasswordLink.setOnClickListener {
            val context = requireContext()
            val builder = ToolbarConfigBuilder(7)
            builder.applyDefaults()
            builder.setToolbarColor(context.getColor(R.color.primary))
            val config = builder.build()
            val activity = requireActivity()
            // Both the Japan locale and plain Japanese choose the Japanese page; any other locale
            // gets the English page.
            val locale = if (Locale.getDefault() == Locale.JAPAN ||
                Locale.getDefault() == Locale.JAPANESE) {
                Locale.JAPAN
            } else {
                Locale.ENGLISH
            }
            val url = if (locale == Locale.JAPAN){
                "https://service.example/ja/users/password/new"
            } else {
                "https://service.example/en-US/users/password/new"
            }
            val uri = Uri.parse(url)
            // Opens the page in a custom tab whose toolbar uses the primary color.
            launchCustomTab(config, activity, uri)
        }

        binding.clearNewPasswordBtn.setOnClickListener {
            // Setting null empties the field; the button is then refreshed from the current flags.
            binding.commonNewPassword.text = null
            updateSubmitButton()
        }

        // Sends trimmed values, matching the trimming used for validation.
        submitButton.setOnClickListener {
            val newPassword = binding.commonNewPassword.text.toString().trim()
            val passwordConfirmation = binding.passwordConfirmation.text.toString().trim()
            val data = UpdatePasswordParamEntity.create(newPassword, passwordConfirmation)

            // The button is disabled and a progress bar shown while the request runs; the error
            // callback below restores both.
            ViewUtils.disable(submitButton)
            ViewUtils.visible(binding.progressBar)

            val apiClient = AppController.instance
                .component
                .newApiClient
            // Runs the update through the state machine in this fragment's scope; on an error
            // response the lambda shows a fixed message and re-enables the form.
            CallAwaiter.execute(this, CoroutineStateMachine(apiClient, data, this, null,
                    21, )) { errorResponse ->
                val errorMessage = getString(R.string.error_mailSetting_failToPatch_message)
                ToastHelper.show(this, errorMessage)
                ViewUtils.enable(submitButton)
                ViewUtils.gone(binding.progressBar)
            }
        }

        binding.clearConfirmBtn.setOnClickListener {
            // Same as the new-password clear button: empties the field, then refreshes the button.
            binding.passwordConfirmation.text = null
            updateSubmitButton()
        }
    }

    /**
     * The button is enabled only when both flags hold.
     */
    private fun updateSubmitButton() {
        submitButton.isEnabled = newPasswordValid && confirmationMatches
    }
}
