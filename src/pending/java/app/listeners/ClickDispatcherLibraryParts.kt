// Library and unreached parts of app.listeners.ClickDispatcher, moved here as they stood (this file
// stays out of the build; the class is named ClickDispatcherLibraryParts here so that it does not
// clash). The shrinker merged into ClickDispatcher the app's click listeners with library internals:
// Facebook's WebDialog, DeviceAuthDialog and ToolTipPopup (cases 4 to 6) and Media3's
// PlayerControlView (cases 15 to 19). Built own files construct ClickDispatcher(row, 7) and
// (dialog, 14): those cases stand in ClickDispatcher.kt; (item, 13) and (homeFragment, 29) come only
// from files that stay out, and stand in the classes at the end of this file. The other app cases
// here (0 to 3, 8 to 12, 20 to 28) are built by no file in the project; their targets are other
// versions' screens, several under classes that exist nowhere (app.dialogs.*, FormPresenterHolder,
// FormItemHolder, QuestionIntents).
package app.listeners



import analytics.PaymentIssueAction
import app.dialog.MessageDialogFragment
import app.dialog.Params
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsIntent

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.media3.ui.PlayerControlView
import app.analytics.AnalyticsEvent
import app.analytics.PaymentIssueLogs
import app.coroutines3.ToolbarConfigBuilder
import app.campaign.HomeFragment
import app.util5.AppUtils
import app.dialogs.AlertDialogFragment
import app.dialogs.AlertFragment
import app.dialogs.CancelDialogFragment
import app.dialogs.ConfirmDialogFragment
import app.dialogs.DialogParams
import app.dialogs.DismissListener
import app.dialogs.FadeDialogFragment
import app.dialogs.FinishRegistrationDialog
import app.dialogs.ListenerDialog
import app.dialog.ProfileEditDialog
import app.dialogs.ProgressDialogFragment
import app.intents.IntentFactory
import app.languageselector.InterestedCountryFragment
import app.languageselector.YourCountryFragment
import app.question.QuestionIntents
import app.feed2.FeedRowItem
import app.rows.FormItemHolder
import app.feed2.FormPresenterHolder
import app.ui.OverflowAnimator
import app.ui.PlayerControls
import app.ui.TrackSelectorView
import coin.CoinRowItem
import coin.gift.GiftProductRow
import com.facebook.internal.WebDialog
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.widget.ToolTipPopup
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.TranslatedBy
import com.bratetra.alrovio.ui.home.HomeActivity
import com.bratetra.alrovio.ui.profileedit.ProfileEditActivity
import com.bratetra.alrovio.ui.search.SearchForm
import sendgift.GiftSentDialog
import ui.search.result.TranslationResultItem
import java.util.Locale

// Shared click listener; `which` selects the action performed on `arg`.
class ClickDispatcherLibraryParts(arg: Any, which: Int) : View.OnClickListener {

    /**
     * The constructor arguments are kept as they are, and every click reads them again, so one
     * instance always performs the same action on the same target.
     */
    private val arg: Any; private val which: Int
    init { this.arg = arg; this.which = which }

    override fun onClick(v: View) {
        val target = arg
        // A which value with no branch here does nothing. Each branch casts the target to the type
        // it needs, so a mismatched pair throws ClassCastException on click, not at construction.
        when (which) {
                    0 -> {
                        val activity = target as ProfileEditActivity
                            // While isDirty is set, a confirmation alert is shown instead of
                            // updating the profile. Only when the flag is clear does the click
                            // send the update straight away.
                            if (activity.isDirty) {
                                val title = activity.getString(R.string.common_confirm)
                                val message =
                                    activity.getString(R.string.native_language_check, 2)
                                val posStr = activity.getString(R.string.common_ok)
                                val negStr = activity.getString(R.string.common_cancel)

                                // The alert gets its texts from a Serializable placed under the
                                // key params, and the fragment's simple class name serves as its
                                // fragment tag.
                                val params =
                                    DialogParams("CHANGE_NATIVE_LANGUAGE", title, message, posStr, negStr)
                                val dialog = AlertDialogFragment()
                                val bundle = Bundle()
                                bundle.putSerializable("params", params)
                                dialog.arguments = bundle
                                dialog.show(
                                    activity.supportFragmentManager,
                                    AlertDialogFragment::class.java.simpleName
                                )
                            } else {
                                // The update takes the activity's current dialogText and
                                // interestedCountryText as they are at click time.
                                activity.presenter.updateProfile(
                                    activity.dialogText,
                                    activity.interestedCountryText
                                )
                            }
                        return
                        }
                    1 -> {
                        val modelFx = target as CoinRowItem
                        modelFx.listener.invoke(modelFx.data)
                        return
                        }
                    2 -> {
                        val fragment = target as InterestedCountryFragment
                        val presenter = fragment.presenter
                        // The selector is opened with the interested-country ids the presenter
                        // already holds, a null second argument and request code 2005.
                        presenter.view.launchCountrySelector(presenter.first.interestedCountryIds, null, 2005)
                        return
                        }
                    3 -> {
                        val fragment = target as YourCountryFragment
                        val presenter = fragment.presenter
                        val profileCountryId = presenter.source.profile.countryId
                        val view = presenter.view
                        val launcher = view.countryPickerLauncher
                        // The intent carries the profile's current country id, the nationality
                        // label as title and request code 2003.
                        val intent = IntentFactory.createCountrySelectorIntent(
                            view.requireContext(),
                            null,
                            profileCountryId,
                            view.getString(R.string.profile_label_nationality),
                            2003
                        )
                        // createCountrySelectorIntent may return null. In that case nothing is
                        // launched and the click has no effect.
                        if (intent != null) {
                            launcher.launch(intent, null)
                        }
                        return
                        }
                    4 -> {
                        // Cases 4 to 6 pass the target and the clicked view on, and do nothing
                        // else here.
                        WebDialog.c(target as WebDialog, v)
                        return
                        }
                    5 -> {
                        DeviceAuthDialog.u0(target as DeviceAuthDialog, v)
                        return
                        }
                    6 -> {
                        ToolTipPopup.b(target as ToolTipPopup, v)
                        return
                        }
                    8 -> {
                        val holder = target as FormPresenterHolder
                        // Both holder cases do nothing when listener is null. Case 8 passes the
                        // holder's query, and case 9 passes the item together with its position.
                        holder.listener?.submitQuery(holder.query)
                        return
                        }
                    9 -> {
                        val holder = target as FormItemHolder
                        holder.listener?.selectItem(holder.item, holder.position)
                        return
                        }
                    10 -> {
                        val modelFx = target as FeedRowItem
                        // Cases 10 and 11 are two listeners on the same row type. Case 10 passes
                        // the row's leadType to visibilityChecker, and case 11 calls clickHandler
                        // with no argument.
                        modelFx.visibilityChecker.invoke(modelFx.leadType)
                        return
                        }
                    11 -> {
                        val modelFx = target as FeedRowItem
                        modelFx.clickHandler.invoke()
                        return
                        }
                    12 -> {
                        val searchForm = target as SearchForm
                        val form = searchForm.form
                        // Hiding the soft keyboard needs the token of a window that has focus. The
                        // form view supplies both the context and that token, and flag 0 adds no
                        // extra hide conditions.
                        val imm = form.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(form.windowToken, 0)
                        return
                        }
                    15 -> {
                        val view = target as PlayerControlView
                        view.o(!view.E0)
                        return
                        }
                    16 -> {
                        val manager = target as PlayerControls
                        val view = manager.playerControlView
                        val exoPlayer = view.D0
                        // Both track cases, 16 and 18, need D0 to be non-null and k0(29) to return
                        // true. Otherwise the click changes nothing and E is not dismissed.
                        if (exoPlayer != null && exoPlayer.k0(29)) {
                            val trackSelectionParameters = view.D0.E0()
                            view.D0 .v0(
                                trackSelectionParameters.a().d(1).l(
                                    1, false
                                ).b()
                            )
                            // Unlike case 18, this case also overwrites slot 1 of z.host with the
                            // auto-selection string before E is dismissed.
                            view.z.host[1] = view.resources.getString(R.string.exo_track_selection_auto)
                            view.E.dismiss()
                        }
                        return
                        }
                    17 -> {
                        val selector = target as TrackSelectorView
                        val manager = selector.playerControlView
                        // selectedTab decides the outcome. 0 calls e with A and T, 1 calls e with
                        // C and T, and any other value dismisses E.
                        val detail = selector.selectedTab()
                        val mainView = manager.T
                        when (detail) {
                            0 -> {
                                manager.e(manager.A, mainView)
                            }
                            1 -> {
                                manager.e(manager.C, mainView)
                            }
                            else -> manager.E.dismiss()
                        }
                        return
                        }
                    18 -> {
                        val manager = target as PlayerControls
                        val view = manager.playerControlView
                        val exoPlayer = view.D0
                        if (exoPlayer != null && exoPlayer.k0(29)) {
                            val trackSelectionParameters = view.D0.E0()
                            // The builder chain here starts with d(3) and adds g, i and k before
                            // b. It writes no label into any host array.
                            val builder =
                                trackSelectionParameters.a().d(3)
                                    .g().i().k()
                            val dispatchPlayer = view.D0
                            dispatchPlayer.v0(builder.b())
                            view.E.dismiss()
                        }
                        return
                        }
                    19 -> {
                        val overlay = target as OverflowAnimator
                        overlay.reset()
                        // reset runs first on every click. A view whose id is neither
                        // exo_overflow_show nor exo_overflow_hide still resets the overlay but
                        // starts neither animator.
                        if (v.id == R.id.exo_overflow_show) {
                            overlay.showAnimator.start()
                        } else if (v.id == R.id.exo_overflow_hide) {
                            overlay.hideAnimator.start()
                        }
                        return
                        }
                    20 -> {
                        val dialog = target as ProfileEditDialog
                        val listener = dialog.listener
                        // The dialog's listener must be a ProfileEditActivity, or the cast throws.
                        // The dialog is dismissed before the showcase is asked for.
                        val activity = listener as ProfileEditActivity
                        dialog.dismiss()
                            activity.presenter.view.showShowcase()
                        return
                        }
                    21 -> {
                        val dialog = target as AlertFragment
                        // This local target shadows the outer one: it is the dialog's target
                        // fragment. That fragment gets request code 40 with RESULT_OK and no data.
                        // If no target fragment is set, only the dismiss runs.
                        val target = dialog.targetFragment
                        if (target != null) {
                            target.onActivityResult(
                                40,
                                Activity.RESULT_OK,
                                null
                            )
                        }
                        // dismissAllowingStateLoss lets the dismiss go through even after the
                        // host's state has been saved.
                        dialog.dismissAllowingStateLoss()
                        return
                        }
                    22 -> {
                        val dialog = target as FinishRegistrationDialog
                        // The dismiss ignores saved state in the same way here, so a click after
                        // the host has saved its state still closes the dialog.
                        dialog.dismissAllowingStateLoss()
                        return
                        }
                    23 -> {
                        val modelFx = target as ListenerDialog
                        val dialog = modelFx.dialog
                        // A null dialog makes this click do nothing.
                        dialog?.dismiss()
                        return
                        }
                    24 -> {
                        val receiver = target as ProgressDialogFragment
                        // The dialog is forced non-null, so a click after the dialog is gone
                        // throws.
                        val dialog = receiver.getDialog()!!
                        dialog.dismiss()
                        return
                        }
                    25 -> {
                        val fragment = target as FadeDialogFragment
                        // Cases 25 to 27 follow the same steps. Each fades the window's decor view
                        // from alpha 1 to 0 over 200 ms and then attaches a DismissListener with
                        // code 0, 1 or 2.
                        val dialog = fragment.getDialog() as AlertDialog
                        val window = dialog.window
                        val decorView = window?.decorView
                        val alphaAnimator = ObjectAnimator.ofPropertyValuesHolder(
                            decorView, PropertyValuesHolder.ofFloat("alpha",
                                1.0f, 0.0f)).apply {
                            duration = 200
                        }
                        alphaAnimator.start()
                        // The listener is added right after start(). The 200 ms run ends on a
                        // later frame, so the listener still gets the end callback, though the
                        // start callback has already gone by.
                        alphaAnimator.addListener(DismissListener(fragment, 0))
                        return
                        }
                    26 -> {
                        val receiver = target as ConfirmDialogFragment
                        val dialog = receiver.getDialog() as AlertDialog
                        val window = dialog.window
                        val decorView = window?.decorView
                        val alphaAnimator = ObjectAnimator.ofPropertyValuesHolder(
                            decorView, PropertyValuesHolder.ofFloat("alpha",
                                1.0f, 0.0f)).apply {
                            duration = 200
                        }
                        alphaAnimator.start()
                        // Code 1 sets this listener apart from the fade in case 25, which uses
                        // code 0 on its fragment.
                        alphaAnimator.addListener(DismissListener(receiver, 1))
                        return
                        }
                    27 -> {
                        val dialog = target as CancelDialogFragment
                        val window = (dialog.getDialog() as AlertDialog).window
                        val decorView = window?.decorView
                        val alphaAnimator = ObjectAnimator.ofPropertyValuesHolder(
                            decorView,
                            PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f)
                        ).apply {
                            duration = 200
                        }
                        alphaAnimator.start()
                        // Code 2 goes with the cancel dialog; the fade itself is the same as in
                        // the two cases above.
                        alphaAnimator.addListener(DismissListener(dialog, 2))
                        return
                        }
                    28 -> {
                        val activity = target as HomeActivity
                        // The analytics screen name comes from the selected bottom-navigation tab.
                        // Any id outside the four tabs gives an empty name.
                        val screen: String = when (activity.binding.bottomNavigation.selectedItemId) {
                                R.id.nav_home -> "Home"
                                R.id.nav_notification -> "Notification"
                                R.id.nav_search -> "Search"
                                R.id.nav_profile -> "Profile"
                                else -> ""
                            }
                        // The click event is posted before the question screen is launched. The
                        // launch uses create-intent code 6 and passes no launch options.
                        AppUtils.postEvent(AnalyticsEvent(AnalyticsEvent.Builder(2, "click_question_fab", null, screen)))
                        activity.questionLauncher.launch(QuestionIntents.createIntent(6, activity), null)
                        return
                        }
                }
    }
}

// Moved from ClickDispatcher: kind 13, the Google result row of the search screen's translation
// list (ui/search/result/TranslationResultItem, which no built file constructs), moved as it stood.
// Stays out of the build.
class ClickDispatcherTranslationParts(arg: Any, which: Int) : View.OnClickListener {
    private val arg: Any = arg
    private val which: Int = which
    override fun onClick(v: View) {
        val target = arg
        // Only kind 13 is handled; for any other kind the click is ignored.
        when (which) {
                    13 -> {
                        val item = target as TranslationResultItem
                        val result = item.translationResult
                        // Deepl results are left alone when clicked. Only Google results open an
                        // external page.
                        when (result.translatedBy) {
                            TranslatedBy.Deepl -> {}
                            TranslatedBy.Google -> {
                            // Searchの結果をGoogle Translateするときに開く
                            val listener = item.listener
                            val toLanguage = result.toLanguage.locale
                            // The listener's target must be a Fragment that exposes searchForm.
                            // The google_translation_result template is filled with the target
                            // locale first and then the current search text.
                            val fragment = listener.target as androidx.fragment.app.Fragment
                            val url =
                                fragment.getString(
                                    R.string.google_translation_result,
                                    toLanguage,
                                    fragment.searchForm.text
                                )
                            // The custom tab's toolbar uses the primary color read from the
                            // fragment's context, so it matches the app's theme.
                            val builder = CustomTabsIntent.Builder()
                            builder.setToolbarColor(fragment.requireContext().getColor(R.color.primary))
                            // The tab is launched from the fragment's activity, so the fragment
                            // must be attached at click time or requireActivity throws.
                            AppUtils.launchCustomTab(
                                builder.build(),
                                fragment.requireActivity(),
                                Uri.parse(url)
                            )
                        }
                        }
                        return
                        }
        }
    }
}

// Moved from ClickDispatcher: its default branch (kind 29), the payment-issue banner click of
// app/campaign/HomeFragment, which stays out (app/feed3/HomeFragment is built); moved as it stood.
// Stays out of the build.
class ClickDispatcherCampaignHomeParts(arg: Any, which: Int) : View.OnClickListener {
    private val arg: Any = arg
    private val which: Int = which
    override fun onClick(v: View) {
        val target = arg
        // The when has only an else branch, so every kind runs the payment-issue flow.
        when (which) {
                    else -> {
                        val fragment = target as HomeFragment
                        // Both action names are lowercased with Locale.ROOT, so the logged text
                        // does not depend on the device language. This click event is logged
                        // before the dialog is built.
                        AppUtils.postEvent(PaymentIssueLogs(PaymentIssueLogs.Params("feed_banner", PaymentIssueAction.CLICK.name.lowercase(Locale.ROOT))))
                        val title = fragment.getString(R.string.payment_method_fix_request_alert_title)
                        val message =
                            fragment.getString(R.string.payment_method_fix_request_alert_message)
                        val posStr =
                            fragment.getString(R.string.payment_method_fix_request_alert_positive_button)
                        val negStr =
                            fragment.getString(R.string.payment_method_fix_request_alert_negative_button)

                        // The alert is keyed PAYMENT_ISSUE, and its title, message and both button
                        // texts travel in one Serializable params argument.
                        val params =
                            Params("PAYMENT_ISSUE", title, message, posStr, negStr)
                        val dialog = MessageDialogFragment()
                        val bundle = Bundle()
                        bundle.putSerializable("params", params)
                        dialog.arguments = bundle
                        // The dialog is shown on the parent fragment manager, with its simple
                        // class name as the tag.
                        dialog.show(
                            fragment.parentFragmentManager,
                            MessageDialogFragment::class.java.simpleName
                        )
                            // show() only commits a transaction, so this impression is logged just
                            // before the dialog actually appears.
                            AppUtils.postEvent(PaymentIssueLogs(PaymentIssueLogs.Params("pop_up", PaymentIssueAction.IMP.name.lowercase(Locale.ROOT))))
                        return
                        }
        }
    }
}
