/*
 * Screen where the user enters and confirms a new password, with submit enabled only while both
 * isLengthValid and isConfirmationMatching are true. onViewCreated wires text-change streams for
 * both fields through PasswordInputFilter checks and attaches PasswordActionListener to the four
 * buttons. The fragment is its own main-thread coroutine scope, whose children are cancelled in
 * onStop.
 */
package app.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import app.binding.PasswordFormBinding
import app.profile3.UserNameCache
import app.premium2.PremiumNoOpConsumer
import android.support.v4.media.session.GeneralUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren

class PasswordChangeFragment : Fragment(), CoroutineScope {
    /**
     * Parent of every coroutine launched in this scope; onStop cancels only its children, so the
     * job stays active and the scope can launch again after a restart.
     */
    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Both flags start false and are set by PasswordInputFilter's validation branch, so submit
     * stays disabled until valid input arrives.
     */
    var isLengthValid = false
    var isConfirmationMatching = false
    /**
     * Both lazies are built by PasswordFragmentProvider and cast on use, so their values must be a
     * Button and a PasswordFormBinding.
     */
    val submitButton: Lazy<Any?> = lazy(PasswordFragmentProvider(this, 0))
    private val bindingHolder: Lazy<Any?> = lazy(PasswordFragmentProvider(this, 2))

    val binding: PasswordFormBinding
        get() = bindingHolder.value as PasswordFormBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = binding.root

    override fun onStop() {
        coroutineContext.cancelChildren()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateSubmitButton()
        // Filter order matters: action 2 only toggles the clear button and passes every event,
        // then the validation branch drops texts under 8 trimmed characters, so "abc1234" (7)
        // never reaches the handler.
        val filtered = GeneralUtils.textChangeObservable(binding.newPasswordField)
            .filter(PasswordInputFilter(this, 2))
            .filter(PasswordInputFilter(this, 1))

        // The new-password stream runs the length and match checks before reaching
        // PasswordChangeHandler.
        filtered.subscribe(PasswordChangeHandler(this, 2)::invoke, PremiumNoOpConsumer(11)::invoke, PasswordFragmentProvider(this, 3)::invoke)

        GeneralUtils.textChangeObservable(binding.confirmPasswordField)
            .filter(PasswordInputFilter(this, 0))
            .filter(UserNameCache(this, 20))
            .subscribe(PasswordChangeHandler(this, 0)::invoke, PremiumNoOpConsumer(11)::invoke, PasswordFragmentProvider(this, 1)::invoke)
        binding.forgotPassword.setOnClickListener(PasswordActionListener(this, 0))

        binding.clearButton.setOnClickListener(PasswordActionListener(this, 1))
        (submitButton.value as Button).setOnClickListener(PasswordActionListener(this, 2))
        binding.clearConfirmButton.setOnClickListener(PasswordActionListener(this, 3))
    }

    fun updateSubmitButton() {
        (submitButton.value as Button).isEnabled = isLengthValid && isConfirmationMatching
    }
}
