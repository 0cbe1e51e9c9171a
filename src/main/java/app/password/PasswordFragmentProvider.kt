/*
 * Supplies values for PasswordChangeFragment, chosen by kind. Kind 0 returns the hosting
 * ChangePasswordActivity's button, and kind 2 inflates the change-password layout into a
 * PasswordChangeBinding. Kind 1 and every other kind call updateSubmitButton.
 */
package app.password

import android.view.LayoutInflater

import app.binding.PasswordChangeBinding
import com.bratetra.alrovio.R

import com.bratetra.alrovio.ui.setting.account.ChangePasswordActivity

class PasswordFragmentProvider(
    private val fragment: PasswordChangeFragment,
    private val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // submitButton
                val act = fragment.activity as ChangePasswordActivity
                act.binding.button
            }
            1 -> {
                fragment.updateSubmitButton()
            }
            2 -> {
                // getBinding
                val dataBinding = PasswordChangeBinding(LayoutInflater.from(fragment.context).inflate(R.layout.fragment_change_password, null, false))
                dataBinding
            }
            else -> {
                // updateSubmitButton
                fragment.updateSubmitButton()
            }
        }
    }
}
