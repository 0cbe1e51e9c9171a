/*
 * Routes a view click to one action chosen by the integer buttons code, casting targetObject to
 * the type that code expects. The actions include dismissing dialogs or closing a screen, invoking
 * callbacks held by rows and items, and clearing an input. Others toggle password masking, open
 * country selectors, hide the keyboard, or open a translation page in a custom tab. Both values
 * are fixed at construction, and the clicked view is only read for its focus under code 13. Codes
 * without a branch, such as 1, 4 or 5, fall to the last branch and are cast to
 * GoogleTranslationItem.
 */
package app.bookmark

// Library parts of the R8-merged ButtonClickListener, moved here as they stood: the cases of onClick
// whose kind no own file passes (click lambdas of other versions' screens, rows and dialogs; kind 21's
// only caller, app/countryselector/InterestedCountryFragment, stays out as a twin; kinds 12, 26 and
// 27 are passed only by stays-out files (app/tutorial2/TutorialDialogFragment, feed/rows/FeedCardRow),
// kinds 20 and 28 only by LibraryParts files). This file stays out of the build.

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import app.signup.ActionDispatcher
import app.ui.rows.MixedRowItem
import app.ui.rows2.PlanSelectorRow
import app.questiondetail2.AskQuestionGuideItem
import app.tutorial2.TutorialDialogFragment
import app.tutorial2.Tutorial4DialogFragment
import app.feedback.AnswerFeedbackDialogFragment
import app.tutorial.TutorialHintDialog
import app.chooser.VoteTotalsInfoDialogFragment
import app.version.VersionUpDialog
import app.poll.PollHeaderRow
import database.ClickCallback
import app.worker.InterestedCountrySource
import app.coin.billing.RalnoZaCallback
import coin2.CoinPurchaseInfo
import app.coin.gift.GiftProductItemModel
import app.countryselector.InterestedCountryFragment
import app.countryselector.CountryEditFragment
import app.dialog.Params
import app.dialog.MessageDialogFragment
import app.browser.TabIntentBuilder
import app.common.AppContextHolder
import app.inputfield.InputClearer
import app.inputfield.SearchViewModel
import app.inputfield.TapGestureState
import billing.PriorityFeature
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.TranslatedBy
import com.bratetra.alrovio.data.preference.ProfileCachePref
import com.bratetra.alrovio.ui.loggedout.LaunchErrorActivity
import com.bratetra.alrovio.ui.profileedit.ProfileEditActivity
import com.bratetra.alrovio.ui.search.SearchForm
import feed.rows.WelroDorItem
import feed.rows.FeedHeaderItem
import feed.rows.FeedCardRow
import follow.FollowedConfirmDialog
import premium.dialog.PremiumTrial1MonthAdDialog
import premium.dialog.TrialCancelConfirmDialog
import search.GoogleTranslationItem
import search.SearchResultTabFragment
import executors.ViewUtils

/**
 * A targetObject that does not match its code fails with ClassCastException on the first click,
 * not at construction.
 */
class ButtonClickListenerLibraryParts(
    val targetObject: Any,
    val buttons: Int
) {
    fun onClick(view: View) {
        when (buttons) {
            2 -> (targetObject as LaunchErrorActivity).finish()
            3 -> (targetObject as AnswerFeedbackDialogFragment).dismiss()
            6 -> (targetObject as PlanSelectorRow).config.onAllPlansClicked.invoke()
            // Closes this dialog first, then shows a cancel-confirm dialog on the activity's
            // fragment manager, tagged with its class's simple name.
            7 -> with(targetObject as PremiumTrial1MonthAdDialog) {
                dismiss()

                val dlg = TrialCancelConfirmDialog()
                dlg.arguments = Bundle().apply {
                    // The feature source string and the PRIORITY feature go into the new dialog's
                    // arguments.
                    putString("feature_source", "show_landing_page_from_1_month_CancelConfirmDialog")
                    putSerializable("args_feature", PriorityFeature.PRIORITY)
                }
                dlg.show(requireActivity().supportFragmentManager, TrialCancelConfirmDialog::class.java.simpleName)
            }
            8 -> (targetObject as TrialCancelConfirmDialog).dismiss()
            9 -> (targetObject as AskQuestionGuideItem).onItemClicked.invoke()
            10 -> {
                with(targetObject as FollowedConfirmDialog) { dismiss() }
            }
            12 -> (targetObject as TutorialDialogFragment).dismissAllowingStateLoss()
            // Does nothing while input is null; otherwise it empties the text and then calls
            // updateState.
            13 -> with(targetObject as InputClearer) {
                this.input?.let { text ->
                    val text = text.text
                    // Focus moves to the input only when the clicked view held it, so focus ends
                    // in the field rather than on the clicked view.
                    if (view.hasFocus()) {
                        this.input?.requestFocus()
                    }
                    text?.clear()

                    this.updateState()
                }
            }
            14 -> (targetObject as TapGestureState).onTapGesture()
            // Each click flips between masked and plain text, then calls refreshState; nothing
            // happens while passwordField is null.
            15 -> with(targetObject as SearchViewModel) {
                this.passwordField?.let { field ->
                    val curpos = field.selectionEnd
                    if (this.passwordField?.transformationMethod is PasswordTransformationMethod) {
                        this.passwordField?.transformationMethod = null
                    } else {
                        this.passwordField?.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (curpos >= 0) {
                        this.passwordField?.setSelection(curpos)
                    }

                    this.refreshState()
                }
            }
            16 -> with(targetObject as VoteTotalsInfoDialogFragment) { dismiss() }
            19 -> with(targetObject as ProfileEditActivity) {
                // While isSaving is true, a message dialog keyed "CHANGE_NATIVE_LANGUAGE" is shown
                // instead of saving; otherwise the input and description texts go straight to the
                // presenter.
                if (this.isSaving) {
                    // ask for confirmation before changing the native language
                    val params = Params(
                        "CHANGE_NATIVE_LANGUAGE",
                        getString(R.string.common_confirm),
                        getString(
                            R.string.native_language_check,
                            2
                        ),
                        getString(R.string.common_ok),
                        getString(R.string.common_cancel)
                    )

                    val dlg = MessageDialogFragment()
                    dlg.arguments = Bundle().apply {
                        putSerializable("params", params)
                    }
                    dlg.show(supportFragmentManager, MessageDialogFragment::class.java.simpleName)
                } else {
                    this.presenter.save(
                        this.inputText,
                        this.descriptionText
                    )
                }
            }
            // The handler and data casts are checked only at click time.
            20 -> with(targetObject as SearchQueryItem) {
                (this.handler as RalnoZaCallback).invoke(
                    this.data as CoinPurchaseInfo
                )
            }
            // Opens the selector with the presenter's current interested country ids and request
            // code 2005.
            21 -> with(targetObject as InterestedCountryFragment) {
                val presenter = this.presenter
                (presenter.view as InterestedCountryFragment).openCountrySelector(
                    (presenter.source as InterestedCountrySource).interestedCountryIds,
                    null,
                    2005
                )
            }
            // Pre-selects the cached profile's country with request code 2003; if the helper
            // returns null, nothing is launched.
            22 -> with(targetObject as CountryEditFragment) {
                val presenter = this.presenter
                val countryId = ProfileCachePref.profile.countryId
                val target = presenter.view as CountryEditFragment
                val launcher = target.countryLauncher
                val intent = ViewUtils.createCountrySelectorIntent(
                    target.requireContext(),
                    null,
                    countryId,
                    target.getString(R.string.profile_label_nationality),
                    2003
                )
                if (intent != null) {
                    launcher.launch(intent, null)
                }
            }
            // The listener is optional, and a null listener makes the click do nothing; the same
            // holds for the header row below.
            24 -> with(targetObject as WelroDorItem) { listener?.onWelroDorClick(placeholder) }
            25 -> with(targetObject as FeedHeaderItem) {
                listener?.onFilterChanged(feedKind, filter)
            }
            26 -> with(targetObject as FeedCardRow) {
                (visibilitySource as ActionDispatcher).invoke(campaignType)
            }
            27 -> with(targetObject as FeedCardRow) {
                (clickListener as ClickCallback).invoke()
            }
            // Hides the soft keyboard using the form's window token, with a flags value of 0.
            28 -> with(targetObject as SearchForm) {
                val inputMethodManager = form.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(form.windowToken, 0)
            }
            else -> with(targetObject as GoogleTranslationItem) {
                // Only the first translator kind acts; the other branch is empty, so clicks on
                // such results do nothing.
                when (this.translationResult.translatedBy) {
                    TranslatedBy.Google -> {
                        val listener = this.listener
                        listener.run {
                            val locale = this@with.translationResult.toLanguage.locale
                            val target = (listener.fragment as SearchResultTabFragment)
                            val searchText = target.searchForm.text
                            // The search text is URL-encoded before formatting, so "good morning"
                            // becomes "good%20morning" in the page address.
                            val str = target.getString(
                                R.string.google_translation_result,
                                locale,
                                Uri.encode(searchText.toString())
                            )

                            val customTabsIntent = TabIntentBuilder(8)
                                .apply {
                                    // The toolbar takes the app's primary color, resolved from the
                                    // fragment's context.
                                    setToolbarColor(ContextCompat.getColor(target.requireContext(), R.color.primary))
                                }.build()
                            AppContextHolder.openCustomTab(customTabsIntent, target.requireActivity(), Uri.parse(str))
                        }
                    }
                    TranslatedBy.Deepl -> {

                    }
                }
            }
        }
    }
}
