/*
 * Handles the clicks of the password change form, with the branch picked by the action number
 * PasswordChangeFragment passes in: 0 opens the password reset page in a Custom Tab, 1 clears the
 * new password, 2 submits both fields, and any other value clears the confirmation. Submitting
 * builds an UpdatePasswordParamEntity and hands the request to AsyncUtils, with
 * PasswordChangeHandler receiving the outcome.
 */
package app.password

import android.net.Uri
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import app.async2.AsyncUtils
import androidx.browser.customtabs.CustomTabsIntent
import app.util5.AppUtils
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.util.extension.invisible
import executors.show
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.UpdatePasswordParamEntity
import ui.holder.CountryLoadBlock
import java.util.Locale

internal class PasswordActionListener(private val fragment: PasswordChangeFragment, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val builder = CustomTabsIntent.Builder()
                builder.setToolbarColor(ContextCompat.getColor(fragment.requireContext(), R.color.primary))
                val intent = builder.build()
                val activity = fragment.requireActivity()
                // Japanese locales get the Japanese reset page, everything else the English one
                val defaultLocale = Locale.getDefault()
                val locale = if (defaultLocale == null) {
                    Locale.ENGLISH
                } else if (defaultLocale == Locale.JAPAN || defaultLocale == Locale.JAPANESE) {
                    Locale.JAPAN
                } else {
                    Locale.ENGLISH
                }
                val uri = Uri.parse(
                    if (locale == Locale.JAPAN) "https://service.example/ja/users/password/new"
                    else "https://service.example/en-US/users/password/new"
                )
                AppUtils.launchCustomTab(intent, activity, uri)
            }
            1 -> {
                // After clearing, the submit button is re-evaluated from the fragment's stored
                // validity flags.
                fragment.binding.newPasswordField.setText(null)
                fragment.updateSubmitButton()
            }
            2 -> {
                // Both fields are trimmed the same way PasswordInputFilter trims before
                // validating, so surrounding spaces never reach the request.
                val newPassword = fragment.binding.newPasswordField.text.toString().trim()
                val confirmation = fragment.binding.confirmPasswordField.text.toString().trim()
                val entity = UpdatePasswordParamEntity.create(newPassword, confirmation)
                (fragment.submitButton.value as Button).invisible()
                fragment.binding.progressBar.show()
                val newApiClient = AppController.getInstance().applicationComponent.getNewApiClient()
                AsyncUtils.launchWithErrorHandler(fragment, CountryLoadBlock(newApiClient, entity, fragment, null, 9), PasswordChangeHandler(fragment, 1))
            }
            else -> {
                fragment.binding.confirmPasswordField.setText(null)
                fragment.updateSubmitButton()
            }
        }
    }
}
