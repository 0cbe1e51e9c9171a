/*
 * Turns one click into one of many actions, chosen by an integer kind fixed at construction:
 * dismissing a dialog or finishing an activity, toggling a password field's masking, invoking a
 * lambda that an item or holder stores, or reading form values and launching a view-model
 * coroutine with them. The listener keeps no state beyond the target and kind it is given. Kind
 * and target must match, since each branch casts the target to the one type that kind expects.
 */
package ui.listeners

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.audio.ApiCaller
import app.funnel.SignUpFunnelLogs
import app.result.AppRouter
import app.signup.SignUpTermsFragment
import app.billing2.FeatureName
import app.bookmark2.SuggestionItem
import app.coin.RowItem
import app.click.ControllerHolder
import app.premium3.TrialCancelConfirmDialog
import app.questiondetail.dialog.ConfirmDialogFragment
import app.questiondetail.dialog.InfoDialogFragment
import app.sync.SimpleDialogFragment
import app.action.ListenerHolder
import coin.CoinRowItem
import feedback.AnswerFeedbackDialog
import paypal.PaypalFragment
import residence.ResidenceSettingsFragment
import com.bratetra.alrovio.data.entity.AddressCountry
import com.bratetra.alrovio.data.entity.AddressEntity
import com.bratetra.alrovio.data.entity.MyResidenceEntity
import com.bratetra.alrovio.ui.loggedout.LaunchErrorActivity
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The kinds of [ClickHandler] that no own file passes (0, 1, 3, 4, 6, 8, 9, 11, 13, 16, 17, 19 to 21 and
 * the ListenerHolder else; 12, whose only passer app/coin/RowItem stays out; 18, whose only passer
 * app/tutorial/TutorialPage4DialogFragment stays out), moved here as they
 * stood; this file stays out of the build.
 *
 * Shared click listener that dispatches to one of several targets, selected by [kind].
 */
class ClickHandlerLibraryParts(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {

    /**
     * The clicked view is ignored; only kind and target decide the action. A target of the wrong
     * type for its kind throws ClassCastException here, at click time, not when the listener is
     * built.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val h = target as IntKeyParam
                h.handleClick()
            }
            1 -> {
                val owner = target as ConfigState
                // When the field is null nothing happens, and onPasswordToggled is not called
                // either.
                owner.passwordField?.apply {
                    // The cursor position is read before the transformation is swapped so it can
                    // be put back afterwards; a negative value means there is no selection, and
                    // none is restored.
                    val selection = selectionEnd
                    val field = owner.passwordField
                    // A masked field is shown as plain text by removing the transformation; any
                    // other state is masked again.
                    if (field?.transformationMethod is PasswordTransformationMethod) {
                        setTransformationMethod(null)
                    } else {
                        transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selection >= 0) setSelection(selection)
                    owner.onPasswordToggled()
                }
            }
            2 -> {
                val fragment = target as PaypalFragment
                // The email is read when the click happens, so the coroutine sends the text as it
                // stood then, even if the field changes before the request runs.
                val email = fragment.binding.emailInput.text.toString()
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch {
                    viewModel.registerPaypalEmail(email)
                }
            }
            3 -> {
                val dialog = target as ConfirmDialogFragment
                dialog.dismiss()
            }
            4 -> {
                val dialog = target as InfoDialogFragment
                dialog.dismiss()
            }
            5 -> {
                val fragment = target as SignUpTermsFragment
                val signUp = fragment.signUpUser
                // The user's sign-up origin is mapped to a provider type, whose code goes into the
                // funnel log.
                val oauth = ApiCaller.fromValue(signUp.oauthFrom).providerType
                val uuid = AppRouter.getUuid(fragment.requireContext())
                // The funnel event is posted before the sign-up request is launched. It carries
                // the device's default locale country and language and the stored uuid.
                app.util5.AppUtils.postEvent(
                    SignUpFunnelLogs("click_registration_button", oauth.code, "${java.util.Locale.getDefault().country}", "${java.util.Locale.getDefault().language}", uuid)
                )
                // The terms checkbox state is passed to signUp as it is; no check on it happens in
                // this branch.
                val agreed = fragment.binding.termsCheckBox.isChecked
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch {
                    viewModel.signUp(signUp, agreed)
                }
            }
            6 -> {
                val fragment = target as ResidenceSettingsFragment
                fragment.binding.stateField.clearFocus()
                val isOverseas = fragment.binding.overseasCheckBox.isChecked
                val line1 = fragment.binding.line1Field.text
                // When the spinner has no selected view, this falls back to an empty string
                // instead of failing.
                val country = (fragment.binding.spinner.selectedView as TextView?)?.text ?: ""
                val line2 = fragment.binding.line2Field.text
                val city = fragment.binding.cityField.text
                val postal = fragment.binding.postalField.text
                // Every field is trimmed only for a domestic address. An overseas address is built
                // with the country kind alone, so any text the user typed is dropped.
                val entity = if (!isOverseas) {
                    AddressEntity(
                        AddressCountry.JAPAN,
                        line1.trim().toString(),
                        country.trim().toString(),
                        line2.trim().toString(),
                        city.trim().toString(),
                        postal.trim().toString(),
                    )
                } else {
                    AddressEntity(AddressCountry.OTHERS)
                }
                val myResidence = MyResidenceEntity(entity)
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch {
                    viewModel.updateMyResidence(myResidence)
                }
            }
            7 -> {
                // The item's stored callback is cast to a function with no arguments and called.
                val item = target as SuggestionItem
                (item.onClick as () -> Unit).invoke()
            }
            8 -> {
                val item = target as CoinRowItem
                // The stored callback is cast to take one String, and the item's value is cast to
                // String to feed it.
                val listener = item.onSelect as (String) -> Unit
                listener.invoke(item.value as String)
            }
            9 -> {
                val activity = target as LaunchErrorActivity
                activity.finish()
            }
            10 -> {
                val dialog = target as AnswerFeedbackDialog
                dialog.dismiss()
            }
            11 -> {
                val fragment = target as app.dispatch.ProgressDialogFragment
                // dismissAllowingStateLoss also dismisses after the host's state has been saved,
                // where a plain dismiss would throw IllegalStateException.
                fragment.dismissAllowingStateLoss()
            }
            12 -> {
                val item = target as RowItem
                val listener = item.onClick as () -> Unit
                listener.invoke()
            }
            13 -> {
                val holder = target as ControllerHolder
                val action = holder.controller
                action.onClick.invoke()
            }
            14 -> {
                val dialog = target as app.premium3.PremiumTrialAdDialog
                // The trial ad closes first; then the cancel-confirm dialog opens on the same
                // activity, with the landing-page feature and its source string as arguments and
                // its class's simple name as the fragment tag.
                dialog.dismiss()
                val cancelDialog = TrialCancelConfirmDialog().apply {
                    arguments = Bundle().apply {
                        putString("feature_source", "show_landing_page_from_1_month_CancelConfirmDialog")
                        putSerializable("args_feature", FeatureName.LANDING_PAGE)
                    }
                }
                cancelDialog.show(dialog.requireActivity().supportFragmentManager, TrialCancelConfirmDialog::class.java.simpleName)
            }
            15 -> {
                val dialog = target as app.premium3.TrialCancelConfirmDialog
                dialog.dismiss()
            }
            16 -> {
                val item = target as app.mapping.AskQuestionGuideItem
                item.onClick.invoke()
            }
            17 -> {
                val dialog = target as SimpleDialogFragment
                dialog.dismiss()
            }
            // Passed only by app/tutorial/TutorialPage4DialogFragment, the twin of the built
            // app.tutorial2.Tutorial4DialogFragment (which uses ButtonClickListener 11); nothing opens it.
            18 -> {
                val dialog = target as app.tutorial.TutorialPage4DialogFragment
                dialog.dismissAllowingStateLoss()
            }
            19 -> {
                val dialog = target as app.tutorial.TutorialDialogFragment
                dialog.dismissAllowingStateLoss()
            }
            20 -> {
                val dialog = target as app.chooser.InfoDialogFragment
                dialog.dismiss()
            }
            21 -> {
                val dialog = target as app.picker.PickerDialogFragment
                dialog.dismiss()
            }
            else -> {
                // Every kind not listed, including negative numbers and numbers above 21, lands
                // here and must come with a ListenerHolder target.
                val handler = target as ListenerHolder
                handler.onClick.invoke()
            }
        }
    }
}
