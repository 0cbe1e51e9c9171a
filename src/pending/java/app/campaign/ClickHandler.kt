package app.campaign

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import ads.AdClickEvent
import ads.AdClickListener
import app.analytics.SubscriptionEvent
import app.billing2.PremiumFeature
import billing.PremiumParams
import app.changepassword.BlockUserAdapter
import app.changepassword.BlockUsersFragment
import app.changepassword.ChangeMailAddressFragment
import app.changepassword.SendEmailCoroutine
import app.core2.ProfileEditFragment
import app.dialogs.AboutAiCreditDialogFragment
import app.dialogs.DeleteAccountConfirmDialogFragment
import app.dialogs.FreeTicketDialogFragment
import app.feed3.FeedFragment
import app.imageedit.ImageEditStartEvent
import app.languagelevel.LevelDescriptionDialog
import app.premium.PremiumTrialStartDialog
import app.profile.ProfileImageEditMenuDialog
import app.profile.RowItemClick
import app.profile.SimpleDialogFragment
import app.profile.language.IxbeVoFragment
import app.purchase.CoinDialogResult
import app.purchase.RequiredCoinDialogFragment
import app.symero.LanguageSelectorItem
import app.util2.ActivityListFragment
import app.util5.AppUtils
import app.utils.CompositeHelper
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ActivityEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.billing.BillingActivity
import com.bratetra.alrovio.ui.common.webview.WebViewActivity
import com.bratetra.alrovio.ui.imagedetail.ImageDetailActivity
import com.bratetra.alrovio.ui.languageselector.LevelSelectorActivity
import com.bratetra.alrovio.ui.profile.ProfileActivity
import com.bratetra.alrovio.ui.symero.selector.country.SymeRoCountrySelectorActivity
import com.bratetra.alrovio.ui.symero.selector.language.SymeRoLanguageSelectorActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailTranslationOrTransliterationView
import com.bratetra.alrovio.util.customView.AudioPlayerView
import com.bratetra.alrovio.util.customView.FloatingProvideAnswerView
import com.bratetra.alrovio.util.customView.LikeButton
import com.bratetra.alrovio.util.customView.TicketView
import countryselector.CountrySelectorItem
import dialog.DismissibleDialog
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import settings.DeleteAccountConfirmationFragment
import ui.listeners.ClearButtonListener

/**
 * One click listener shared by many screens: type picks the branch, and target must be the class
 * that branch casts to, or the click throws ClassCastException. Any type not listed, including
 * negatives, falls to the else branch, which expects a ClearButtonListener.
 */
class ClickHandler(
    val target: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val fragment = target as PlusButtonFragment
                val context = fragment.requireContext()
                // The result comes back to this fragment's onActivityResult with request code 130.
                fragment.startActivityForResult(CompositeHelper.createProfileEditIntent(context, "PlusButtonFragment", true), 130)
            }
            1 -> {
                val rowItemClick = target as RowItemClick
                rowItemClick.onItemClick.invoke()
            }
            2 -> {
                val fragment = target as SimpleDialogFragment
                fragment.dialog!!.dismiss()
            }
            3 -> {
                val fragment = target as ProfileEditFragment
                val presenter = fragment.presenter
                // Clicks are ignored while an image upload is in progress.
                if (!presenter.uploaded) {
                    ProfileImageEditMenuDialog().show(presenter.view.childFragmentManager, "ProfileImageEditMenuDialog")
                }
            }
            4 -> {
                val blockUserAdapter = target as BlockUserAdapter
                val fragment = blockUserAdapter.listener.primary as BlockUsersFragment
                AppUtils.openCustomTabUrl(fragment.requireActivity(), fragment.getString(R.string.url_notion_block_detail))
            }
            5 -> {
                val fragment = target as ChangeMailAddressFragment
                // Strips leading and trailing control characters and spaces
                val email = fragment.binding.emailEditText.text.toString().trim { it <= ' ' }
                fragment.binding.loadingView.visibility = View.VISIBLE

                val viewModel = fragment.viewModel
                // The update runs in viewModelScope, so it is cancelled if the view model is
                // cleared.
                viewModel.viewModelScope.launch {
                    // Validation comes first; ChangeMailObserver starts the update once it passes.
                    SendEmailCoroutine(viewModel, email, 0).run()
                }
            }
            6 -> {
                val audioPlayerView = target as AudioPlayerView
                // onToggle receives the value before the flip, and the flag is inverted
                // afterwards, so successive clicks alternate.
                audioPlayerView.onClickListener.onToggled(audioPlayerView.initialized)
                audioPlayerView.initialized = !audioPlayerView.initialized
            }
            7 -> {
                val floatingProvideAnswerView = target as FloatingProvideAnswerView
                floatingProvideAnswerView.clearAnimation()
                floatingProvideAnswerView.visibility = View.GONE
                val listener = floatingProvideAnswerView.listener
                if (listener != null) {
                    val fragment = listener as QuestionDetailFragment
                    val commentEditText: View = fragment.binding.commentEditText
                    // The field must be focusable and focused before showSoftInput, which only
                    // works for the view that has focus. With no activity the keyboard is skipped,
                    // but the presenter is still told.
                    commentEditText.isFocusableInTouchMode = true
                    commentEditText.requestFocus(View.FOCUS_UP)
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
                // The state flips before dispatch, so listeners see the new value and get exactly
                // one of onLiked or onUnliked. With no listener the click only toggles.
                likeButton.liked = !likeButton.liked
                if (likeButton.liked) {
                    likeButton.listener?.onLiked(likeButton)
                } else {
                    likeButton.listener?.onUnliked(likeButton)
                }
            }
            9 -> {
                val ticketView = target as TicketView
                (ticketView.context as? FragmentActivity)?.supportFragmentManager?.let {
                    FreeTicketDialogFragment().show(it, FreeTicketDialogFragment::class.java.simpleName)
                }
            }
            10 -> {
                // Any zero-argument function works here, and its return value is ignored.
                val onClick = target as Function0<*>
                onClick.invoke()
            }
            11 -> {
                val adClickEvent = target as AdClickEvent
                val fragment = adClickEvent.fragment
                if (fragment != null) {
                    (fragment as AdClickListener).onAdClicked(adClickEvent.item)
                }
            }
            12 -> {
                val fragment = target as ActivityListFragment
                fragment.presenter.refresh(fragment.activityType)
            }
            13 -> {
                val fragment = target as IxbeVoFragment
                val presenter = fragment.presenter
                // The selector result comes back with request code 6006.
                presenter.view.openLanguageSelector(presenter.model.getLanguageIds(), null, 6006)
            }
            14 -> {
                val fragment = target as AboutAiCreditDialogFragment
                fragment.dismiss()
            }
            15 -> {
                val fragment = target as FreeTicketDialogFragment
                fragment.dismiss()
            }
            16 -> {
                val fragment = target as RequiredCoinDialogFragment

                // The result is set before the dismiss so that anything reading dismissResult
                // afterwards sees POST when there are enough coins and CHARGE otherwise. A missing
                // coin total is reported as 0.
                fragment.dismissResult = if (fragment.hasEnoughCoins()) CoinDialogResult.POST else CoinDialogResult.CHARGE
                if (fragment.hasEnoughCoins()) {
                    val totalCoin = fragment.viewModel.userCoins.d()?.totalCoins ?: 0L
                    AppUtils.postEvent(SubscriptionEvent(SubscriptionEvent.Params(totalCoin, 8, "post_question", "purchase")))
                } else {
                    val totalCoin = fragment.viewModel.userCoins.d()?.totalCoins ?: 0L
                    AppUtils.postEvent(SubscriptionEvent(SubscriptionEvent.Params(totalCoin, 8, "coin_charge", "coin_charge")))
                }
                // Allowing state loss lets the dismiss go through even after the host state has
                // been saved.
                fragment.dismissAllowingStateLoss()
            }
            18 -> {
                val webViewActivity = target as WebViewActivity
                // The flag is set before finish() so the activity's own exit handling sees the
                // exit as confirmed.
                webViewActivity.exitConfirmed = true
                webViewActivity.finish()
            }
            19 -> {
                val activityEntity = target as ActivityEntity
                // The profile opens only when both the acting user id and the payload user are
                // present. Otherwise a toast is shown.
                if (activityEntity.actionUserId != null && activityEntity.payload.user != null) {
                    val context = view.context
                    val actionUserId = activityEntity.actionUserId
                    context.startActivity(ProfileActivity.createIntent(actionUserId?.toLong() ?: 0L))
                } else {
                    Toast.makeText(view.context, view.context.getString(R.string.common_unsubscribed_user_message), Toast.LENGTH_SHORT).show()
                }
            }
            20 -> {
                val fragment = target as FeedFragment
                fragment.parentFragmentManager.popBackStack()
            }
            21 -> {
                val countrySelectorItem = target as CountrySelectorItem
                val listener = countrySelectorItem.listener
                val country = countrySelectorItem.country
                val bundle = Bundle()
                val activity = listener.delegate as SymeRoCountrySelectorActivity
                bundle.putInt("countryId", country.id)
                // The flag is true when the chosen id is not among countryItems. For example, with
                // ids 1 and 5 listed, picking 7 gives true and picking 5 gives false.
                val isRegistered = activity.countryItems.any { it.country.id == country.id }
                bundle.putBoolean("is_unregistered_country", !isRegistered)
                activity.setResult(Activity.RESULT_OK, Intent().putExtras(bundle))
                activity.finish()
            }
            22 -> {
                val imageDetailActivity = target as ImageDetailActivity
                // The event is posted before finish, so subscribers get the image URL while the
                // activity closes.
                EventBus.getDefault().post(ImageEditStartEvent(imageDetailActivity.imageUrl))
                imageDetailActivity.finish()
            }
            23 -> {
                val languageSelectorItem = target as LanguageSelectorItem
                val listener = languageSelectorItem.listener
                val language = languageSelectorItem.language
                val activity = listener.owner as SymeRoLanguageSelectorActivity
                val isRegistered = activity.languageItems.any { it.language.id == language.id }
                val isUnregistered = !isRegistered

                // Only a user who is neither premium nor premium pro, picks a language not already
                // in languageItems, and lacks canHaveManyStudyLanguages is sent to billing, and
                // the selector stays open. Any language already in the list is always returned.
                if (!UserPref.isPremium() && !UserPref.isPremiumPro() && !isRegistered
                    && !UserPref.getUser().canHaveManyStudyLanguages) {
                    activity.startActivity(
                        BillingActivity.createIntent(activity, PremiumParams(PremiumFeature.LANGUAGE, "premium_language_restrict"), false)
                    )
                } else {
                    val bundle = Bundle()
                    bundle.putLong("language_id", language.id)
                    bundle.putBoolean("is_unregistered_language", isUnregistered)
                    activity.setResult(Activity.RESULT_OK, Intent().putExtras(bundle))
                    activity.finish()
                }
            }
            24 -> {
                val fragment = target as DeleteAccountConfirmationFragment
                val isCancelPremium = fragment.binding.cancelPremiumCheckBox.isChecked
                DeleteAccountConfirmDialogFragment().apply {
                    // Request code 999 sends the dialog's result back to this fragment. The
                    // checkbox state is read once, at click time.
                    setTargetFragment(fragment, 999)
                    arguments = Bundle().apply {
                        putBoolean("cancel_premium", isCancelPremium)
                    }
                }.show(fragment.requireActivity().supportFragmentManager, "DeleteAccountConfirmDialog")
            }
            25 -> {
                val fragment = target as PremiumTrialStartDialog
                // The activity is finished only when it is a BillingActivity. The dialog is
                // dismissed in both cases and must not be null here.
                if (fragment.activity is BillingActivity) {
                    fragment.activity?.finish()
                }
                fragment.dialog!!.dismiss()
            }
            26 -> {
                val levelSelectorActivity = target as LevelSelectorActivity
                LevelDescriptionDialog().show(levelSelectorActivity.supportFragmentManager, "LevelDescriptionDialog")
            }
            27 -> {
                val questionDetailTranslationOrTransliterationView = target as QuestionDetailTranslationOrTransliterationView
                questionDetailTranslationOrTransliterationView.onStateClicked()
            }
            28 -> {
                val dismissibleDialog = target as DismissibleDialog
                dismissibleDialog.dismiss()
            }
            else -> {
                val clearButtonListener = target as ClearButtonListener
                val edittext = clearButtonListener.editText
                if (edittext != null) {
                    val editable = edittext.text
                    // Focus moves to the edit text only when the clicked view held it, so clearing
                    // does not take focus from another field. With a null editText nothing is
                    // cleared and no listener is notified.
                    if (view.hasFocus()) {
                        clearButtonListener.editText!!.requestFocus()
                    }
                    editable?.clear()
                    clearButtonListener.notifyCleared()
                }
            }
        }
    }
}
