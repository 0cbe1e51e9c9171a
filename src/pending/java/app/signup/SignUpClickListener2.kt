/*
 * Handles clicks for a sign-up edit fragment: type 0 logs an analytics event about the chosen
 * native language and emits the built user to the view model, while any other type acts as a back
 * press.
 */
package app.signup

import analytics.SignUpLanguageEvent
import android.view.View
import app.util.AbstractAppHelper
import app.util5.AppUtils
import app.country.LanguageRegistry
import java.util.Locale

class SignUpClickListener2(@JvmField val fragment: SignUpEditFragment, @JvmField val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val signUpUser = SignUpEditFragment.buildSignUpUser()
                val nativeLanguage = signUpUser.nativeLanguages?.firstOrNull()
                // Only the first native language counts; no language, or an ID the registry cannot
                // resolve, is reported as "unknown".
                val selected: String = if (nativeLanguage != null) {
                    LanguageRegistry.getLanguageByLong(nativeLanguage.languageId)?.locale ?: "unknown"
                } else {
                    "unknown"
                }
                val requireContext = fragment.requireContext()
                // Device locale string, for example en_US, sent alongside the selected one.
                val language = Locale.getDefault().toString()
                val networkCountryIso = AbstractAppHelper.getNetworkCountryIso(requireContext)
                AppUtils.postEvent(SignUpLanguageEvent(SignUpLanguageEvent.Params("selected", language, networkCountryIso, selected)))
                fragment.viewModel.signUpUserEvent.emit(SignUpUserState(signUpUser))
            }
            else -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
