/*
 * Routes a click to one of several screen actions chosen by the type fixed at construction,
 * casting the target to the class that branch expects. Branches start activities, show or dismiss
 * dialogs, post events, refresh a presenter, or return a result and finish an activity. No state
 * is kept between clicks; branches read the target's fields when the click happens, so those
 * fields must be ready by the time the view is clickable. A type with no branch throws
 * IllegalArgumentException on click, not at construction.
 */
package app.campaign

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.changepassword.BlockUserAdapter
import app.changepassword.BlockUsersFragment
import app.dialogs.AboutAiCreditDialogFragment
import app.dialogs.FreeTicketDialogFragment
import androidx.fragment.app.FragmentActivity
import com.bratetra.alrovio.util.customView.TicketView
import app.helpers.AppHelper
import app.imageedit.ImageEditStartEvent
import app.dialog.LevelDescriptionDialog
import app.premium.PremiumTrialStartDialog
import app.profile.language.IxbeVoFragment
import app.util2.ActivityListFragment
import app.util5.AppUtils
import app.utils.CompositeHelper
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ActivityEntity
import com.bratetra.alrovio.ui.billing.BillingActivity
import com.bratetra.alrovio.ui.imagedetail.ImageDetailActivity
import com.bratetra.alrovio.ui.languageselector.LevelSelectorActivity
import com.bratetra.alrovio.ui.profile.ProfileActivity
import com.bratetra.alrovio.ui.symero.selector.country.SymeRoCountrySelectorActivity
import countryselector.CountrySelectorItem
import org.greenrobot.eventbus.EventBus
import app.analytics.PostQuestionWithCoinLogs
import app.purchase.CoinDialogResult
import app.purchase.RequiredCoinDialogFragment

/**
 * One click listener shared by many screens: type picks the branch, and target must be the class
 * that branch casts to, or the click throws ClassCastException.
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
                // Request code 130 is what the fragment's onActivityResult sees for this launch;
                // the intent is built from the context, this fragment's name and a true flag.
                fragment.startActivityForResult(CompositeHelper.createProfileEditIntent(context, "PlusButtonFragment", true), 130)
            }
            4 -> {
                val blockUserAdapter = target as BlockUserAdapter
                // The adapter's listener.primary must itself be a BlockUsersFragment, which
                // supplies both the activity for the custom tab and the URL string.
                val fragment = blockUserAdapter.listener.primary as BlockUsersFragment
                AppUtils.openCustomTabUrl(fragment.requireActivity(), fragment.getString(R.string.url_notion_block_detail))
            }
            9 -> {
                val ticketView = target as TicketView
                (ticketView.context as? FragmentActivity)?.supportFragmentManager?.let {
                    FreeTicketDialogFragment().show(it, FreeTicketDialogFragment::class.java.simpleName)
                }
            }
            12 -> {
                val fragment = target as ActivityListFragment
                // Only the list for this fragment's activityType is refreshed.
                fragment.presenter.refresh(fragment.activityType)
            }
            13 -> {
                val fragment = target as IxbeVoFragment
                // The presenter's first must be an AppHelper and its second an IxbeVoFragment; the
                // selector opens with the current language ids, null, and request code 6006.
                val presenter = fragment.presenter
                (presenter.second as IxbeVoFragment).openLanguageSelector((presenter.first as AppHelper).getLanguageIds(), null, 6006)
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

                // dismissResult is set before dismissing so it is in place when the dialog closes:
                // POST when coins suffice, CHARGE otherwise.
                fragment.dismissResult = if (fragment.hasEnoughCoins()) CoinDialogResult.POST else CoinDialogResult.CHARGE
                if (fragment.hasEnoughCoins()) {
                    // A missing user value logs a total of 0; the event labels differ by branch,
                    // post_question and purchase here, coin_charge twice in the other branch.
                    val totalCoin = fragment.userViewModel.text.value?.totalCoins ?: 0L
                    AppUtils.postEvent(PostQuestionWithCoinLogs(PostQuestionWithCoinLogs.Params("post_question", "purchase", totalCoin)))
                } else {
                    val totalCoin = fragment.userViewModel.text.value?.totalCoins ?: 0L
                    AppUtils.postEvent(PostQuestionWithCoinLogs(PostQuestionWithCoinLogs.Params("coin_charge", "coin_charge", totalCoin)))
                }
                // Allowing state loss lets the dismiss go ahead even after the host has saved its
                // state.
                fragment.dismissAllowingStateLoss()
            }
            19 -> {
                val activityEntity = target as ActivityEntity
                // Both the action user id and the payload user must be non-null to open the
                // profile; otherwise a short toast shows and nothing opens.
                if (activityEntity.actionUserId != null && activityEntity.payload.user != null) {
                    val context = view.context
                    val actionUserId = activityEntity.actionUserId
                    context.startActivity(ProfileActivity.createIntent(actionUserId?.toLong() ?: 0L))
                } else {
                    Toast.makeText(view.context, view.context.getString(R.string.common_unsubscribed_user_message), Toast.LENGTH_SHORT).show()
                }
            }
            21 -> {
                val countrySelectorItem = target as CountrySelectorItem
                val listener = countrySelectorItem.listener
                val country = countrySelectorItem.country
                val bundle = Bundle()
                val activity = listener.delegate as SymeRoCountrySelectorActivity
                bundle.putInt("countryId", country.id)
                // The flag is true when the chosen id is not among registeredItems. For example, with
                // ids 1 and 5 listed, picking 7 gives true and picking 5 gives false.
                val isRegistered = activity.registeredItems.any { it.country.id == country.id }
                bundle.putBoolean("is_unregistered_country", !isRegistered)
                // The caller gets countryId and the flag as extras under RESULT_OK, then the
                // selector closes.
                activity.setResult(Activity.RESULT_OK, Intent().putExtras(bundle))
                activity.finish()
            }
            22 -> {
                val imageDetailActivity = target as ImageDetailActivity
                // The image URL is posted on the default EventBus before the screen finishes.
                EventBus.getDefault().post(ImageEditStartEvent(imageDetailActivity.imageUrl))
                imageDetailActivity.finish()
            }
            25 -> {
                val fragment = target as PremiumTrialStartDialog
                // Only a BillingActivity host is finished; any other host stays open and just
                // loses the dialog.
                if (fragment.activity is BillingActivity) {
                    fragment.activity?.finish()
                }
                // The !! throws if the dialog is null when clicked.
                fragment.dialog!!.dismiss()
            }
            26 -> {
                val levelSelectorActivity = target as LevelSelectorActivity
                LevelDescriptionDialog().show(levelSelectorActivity.supportFragmentManager, "LevelDescriptionDialog")
            }
            // The other types, which no own file passes, stand in ClickHandlerLibraryParts.kt.
            else -> throw IllegalArgumentException("ClickHandler has no case $type")
        }
    }
}
