/*
 * Handles the two clicks of the sign-up language step. Action 0 rebuilds the user from
 * SignUpInfoPref, logs a "selected" language event and hands the user to the view model. Any other
 * action sends a back press through the activity's dispatcher.
 */
package app.signup

import app.util.AbstractAppHelper
import android.view.View

import java.util.Locale

import tracking.Analytics
import app.country.LanguageRegistry
import app.event.LanguageSettingEvent

class SignUpClickListener(val fragment: SignUpFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val signUpUser = SignUpFragment.createSignUpUser()
                // Only the first native language is named. An empty list, or an ID the registry
                // can't resolve, logs "unknown".
                val nativeLanguageName: String = signUpUser.nativeLanguages?.firstOrNull()?.let {
                    val id = it.languageId
                    LanguageRegistry.getLanguageByLong(id)?.name
                } ?: "unknown"
                val context = fragment.requireContext()
                // The device locale string, such as "en_US", and the network country ISO fill the
                // event payload.
                val localeApp = Locale.getDefault().toString()
                val localeClient = AbstractAppHelper.getNetworkCountryIso(context)
                Analytics.log(
                    LanguageSettingEvent(
                        LanguageSettingEvent.Payload("selected", localeApp, localeClient, nativeLanguageName)
                    )
                )
                // Posting the event opens the terms step, after the analytics event is logged.
                fragment.viewModel.event.value = SignUpUserEvent(signUpUser)
            }
            else -> {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
