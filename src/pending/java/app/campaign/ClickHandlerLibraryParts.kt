// Library parts of the R8-merged app.campaign.ClickHandler, moved here as they stood in its onClick
// (this file stays out of the build): kind 17, Material's button group overflow button, which
// shows the group's overflow popup through MenuPopupHelper internals. No own file passes kind 17.
// Also moved here as they stood: the types 1-3, 5-8, 10, 11, 18, 20, 23, 27, 28 and the else
// case, which no own file passes either (lambdas of other versions whose screens are built without them).
// The class is named ClickHandlerLibraryParts here so that it does not clash with the class it came from.
package app.campaign

import app.dialogs.DeleteAccountConfirmDialogFragment
import com.bratetra.alrovio.util.customView.TicketView
import settings.DeleteAccountConfirmationFragment
import androidx.fragment.app.FragmentActivity
import app.dialogs.FreeTicketDialogFragment

import android.view.View
import com.google.android.material.button.MaterialButtonGroup
import p.t_2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import ads.AdClickEvent
import ads.AdClickListener
import app.billing2.PremiumFeature
import billing.PremiumParams
import app.core2.ProfileEditFragment
import app.feed3.FeedFragment
import app.profile.ProfileImageEditMenuDialog
import app.profile.RowItemClick
import app.profile.SimpleDialogFragment
import app.symero.LanguageSelectorItem
import app.utils.CompositeHelper
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.billing.BillingActivity
import com.bratetra.alrovio.ui.common.webview.WebViewActivity
import com.bratetra.alrovio.ui.symero.selector.language.SymeRoLanguageSelectorActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailTranslationOrTransliterationView
import com.bratetra.alrovio.util.customView.AudioPlayerView
import com.bratetra.alrovio.util.customView.FloatingProvideAnswerView
import com.bratetra.alrovio.util.customView.LikeButton
import dialog.DismissibleDialog
import ui.listeners.ClearButtonListener
import androidx.lifecycle.viewModelScope
import app.changepassword.ChangeMailAddressFragment
import app.changepassword.SendEmailCoroutine
import kotlinx.coroutines.launch

/**
 * Routes each click to one of several unrelated actions chosen by kind. The target is cast to the
 * type that kind expects, so a target of any other type makes onClick throw ClassCastException.
 */
class ClickHandlerLibraryParts(
    val target: Any?,
    val kind: Int,
) : View.OnClickListener {
    /**
     * Only the else branch reads the clicked view, to check its focus. Every other kind acts on
     * target alone.
     */
    override fun onClick(view: View) {
        when (kind) {
            17 -> {
                val materialButtonGroup = target as MaterialButtonGroup
                materialButtonGroup.m()
                // Shows the overflow popup unless it is already showing
                val popupHelper = materialButtonGroup.A.q as t_2
                if (!popupHelper.b()) {
                    if (popupHelper.f == null) {
                        // This check runs only when the popup is not already showing. If the f
                        // field is unset, the click throws instead of showing anything.
                        throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
                    }
                    popupHelper.d(0, 0, false, false)
                }
            }
            1 -> {
                val rowItemClick = target as RowItemClick
                rowItemClick.onItemClick.invoke()
            }
            2 -> {
                val fragment = target as SimpleDialogFragment
                // The !! makes the click throw NullPointerException when the fragment currently
                // has no dialog.
                fragment.dialog!!.dismiss()
            }
            3 -> {
                val fragment = target as ProfileEditFragment
                val presenter = fragment.presenter
                // The image-edit menu opens only while the presenter's uploaded flag is false.
                // Once it is true, the click does nothing.
                if (!presenter.uploaded) {
                    ProfileImageEditMenuDialog().show(presenter.view.childFragmentManager, "ProfileImageEditMenuDialog")
                }
            }
            6 -> {
                val audioPlayerView = target as AudioPlayerView
                // The listener receives the value from before the toggle. A view whose initialized
                // is false reports false and then becomes true, and each later click alternates
                // the value.
                audioPlayerView.onClickListener.onToggled(audioPlayerView.initialized)
                audioPlayerView.initialized = !audioPlayerView.initialized
            }
            7 -> {
                val floatingProvideAnswerView = target as FloatingProvideAnswerView
                // Any running view animation is cleared before the view is set to GONE.
                floatingProvideAnswerView.clearAnimation()
                floatingProvideAnswerView.visibility = View.GONE
                val listener = floatingProvideAnswerView.listener
                // With no listener, the view only hides itself. Otherwise the listener must be a
                // QuestionDetailFragment, or the cast throws.
                if (listener != null) {
                    val fragment = listener as QuestionDetailFragment
                    val commentEditText: View = fragment.binding.commentEditText
                    // This must be set before requestFocus, because a view that is not focusable
                    // in touch mode does not take focus while the device is in touch mode.
                    commentEditText.isFocusableInTouchMode = true
                    commentEditText.requestFocus(View.FOCUS_UP)
                    // The safe call and the as? cast skip the keyboard step when the fragment is
                    // detached or the service is missing. The presenter is still notified below.
                    val inputMethodManager = fragment.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    inputMethodManager?.showSoftInput(commentEditText, 0)
                    fragment.presenter.onProvideAnswerClicked(
                        true,
                        fragment.answerState.isActive,
                        CompositeHelper.questionTypeOf(fragment.question.type),
                        fragment.question
                    )
                }
            }
            8 -> {
                val likeButton = target as LikeButton
                // The flag flips before the listener runs, so a newly liked button calls onLiked.
                // With no listener, the flag still changes.
                likeButton.liked = !likeButton.liked
                if (likeButton.liked) {
                    likeButton.listener?.onLiked(likeButton)
                } else {
                    likeButton.listener?.onUnliked(likeButton)
                }
            }
            10 -> {
                // The cast to Function0 is unchecked, and the value the function returns is
                // discarded.
                val onClick = target as Function0<*>
                onClick.invoke()
            }
            11 -> {
                val adClickEvent = target as AdClickEvent
                val fragment = adClickEvent.fragment
                // A null fragment drops the click. A non-null one must implement AdClickListener.
                if (fragment != null) {
                    (fragment as AdClickListener).onAdClicked(adClickEvent.item)
                }
            }
            18 -> {
                val webViewActivity = target as WebViewActivity
                // The flag is set before finish(), so it is already true when the activity's
                // finishing callbacks run.
                webViewActivity.exitConfirmed = true
                webViewActivity.finish()
            }
            20 -> {
                val fragment = target as FeedFragment
                // popBackStack is queued rather than run at once, so the fragment is still
                // attached when onClick returns.
                fragment.parentFragmentManager.popBackStack()
            }
            23 -> {
                val languageSelectorItem = target as LanguageSelectorItem
                val listener = languageSelectorItem.listener
                val language = languageSelectorItem.language
                val activity = listener.owner as SymeRoLanguageSelectorActivity
                // A language counts as registered when any listed item has the same id. For
                // example, a list holding ids 3 and 7, checked against language 7, gives
                // isRegistered true.
                val isRegistered = activity.languageItems.any { it.language.id == language.id }
                val isUnregistered = !isRegistered

                // Billing opens only when every condition holds: the user is neither premium nor
                // premium pro, the language is unregistered, and canHaveManyStudyLanguages is
                // false. For example, a free user picking unlisted language 9 without that flag
                // sees BillingActivity, and the selector stays open.
                if (!UserPref.isPremium() && !UserPref.isPremiumPro() && !isRegistered
                    && !UserPref.getUser().canHaveManyStudyLanguages) {
                    activity.startActivity(
                        BillingActivity.createIntent(activity, PremiumParams(PremiumFeature.LANGUAGE, "premium_language_restrict"), false)
                    )
                } else {
                    val bundle = Bundle()
                    bundle.putLong("language_id", language.id)
                    bundle.putBoolean("is_unregistered_language", isUnregistered)
                    // The result carries the language id and whether it was unregistered.
                    // setResult comes before finish so the caller receives RESULT_OK with these
                    // extras.
                    activity.setResult(Activity.RESULT_OK, Intent().putExtras(bundle))
                    activity.finish()
                }
            }
            27 -> {
                val questionDetailTranslationOrTransliterationView = target as QuestionDetailTranslationOrTransliterationView
                questionDetailTranslationOrTransliterationView.onStateClicked()
            }
            28 -> {
                val dismissibleDialog = target as DismissibleDialog
                dismissibleDialog.dismiss()
            }
            5 -> {
                val fragment = target as ChangeMailAddressFragment
                // Strips leading and trailing control characters and spaces
                val email = fragment.binding.emailEditText.text.toString().trim { it <= ' ' }
                // The loading view is shown before the launch, so it appears before any validation
                // or network work starts.
                fragment.binding.loadingView.visibility = View.VISIBLE

                val viewModel = fragment.viewModel
                // The coroutine belongs to viewModelScope, so it is cancelled when the view model
                // is cleared, not when the fragment's view is destroyed.
                viewModel.viewModelScope.launch {
                    // Validation comes first; ChangeMailObserver starts the update once it passes.
                    SendEmailCoroutine(viewModel, email, 0).run()
                }
            }
            else -> {
                val clearButtonListener = target as ClearButtonListener
                val edittext = clearButtonListener.editText
                // Without an edit text, the click does nothing and notifyCleared is not called.
                if (edittext != null) {
                    val editable = edittext.text
                    // Focus moves to the edit text only when the clicked view held focus at the
                    // time of the click.
                    if (view.hasFocus()) {
                        clearButtonListener.editText!!.requestFocus()
                    }
                    // The Editable was read before the focus change and is emptied in place. A
                    // null text skips the clear, but notifyCleared still runs.
                    editable?.clear()
                    clearButtonListener.notifyCleared()
                }
            }
        }
    }
}

// Moved from ClickHandler, as it stood (type 9, TicketView's, and 16, the required-coin dialog's
// positive button, stand in ClickHandler): 24 (passed only by settings/DeleteAccountConfirmationFragment,
// which stays out: the deletion screen hosts app.settings.DeleteAccountConfirmationFragment).
class ClickHandlerDeleteAccountParts(
    val target: Any,
    val type: Int
) : View.OnClickListener {
    /**
     * Only type 24 does anything here; every other type ignores the click.
     */
    override fun onClick(view: View) {
        when (type) {
            24 -> {
                val fragment = target as DeleteAccountConfirmationFragment
                // The checkbox is read at click time, so the dialog gets whatever state the box
                // shows at that moment.
                val isCancelPremium = fragment.binding.cancelPremiumCheckBox.isChecked
                DeleteAccountConfirmDialogFragment().apply {
                    // The target fragment and request code 999 let the confirm dialog send its
                    // result back to this fragment.
                    setTargetFragment(fragment, 999)
                    arguments = Bundle().apply {
                        // The dialog reads the checkbox state from its arguments under the key
                        // cancel_premium.
                        putBoolean("cancel_premium", isCancelPremium)
                    }
                }.show(fragment.requireActivity().supportFragmentManager, "DeleteAccountConfirmDialog")
            }
        }
    }
}
