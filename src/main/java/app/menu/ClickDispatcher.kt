/*
 * Routes a view click to one of several actions chosen by an integer code fixed at construction:
 * forwarding a menu action to an adapter callback, observing background work for a user unblock,
 * returning a chosen country to the caller of a selector activity, launching a diamond payout,
 * opening a video player, or logging and closing a coin dialog. The three constructor values are
 * stored unchanged and read only inside onClick, so each bound view carries its own target and
 * argument pair. A code matched by no branch makes the click do nothing.
 */
package app.menu

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import app.navigation.ActivityNavigator
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import com.bratetra.alrovio.ui.videoplay.VideoPlayActivity
import java.io.File
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.CallbackDispatcher
import app.changepassword.BlockUserAdapter
import app.changepassword.BlockUsersFragment
import app.diamond.HelpFragment
import diamond.DiamondPayoutLambda
import cylavan.TagInfo
import com.bratetra.alrovio.ui.CountryInfo
import logging.ErrorReporter
import app.profile.StickerMenuAdapter
import app.profile2.ProfileMenuItem
import app.questiondetail.dialog.IconOption
import app.questiondetail.dialog.AiAnswerOptionDialog
import app.questiondetail.dialog.QuestionMenuItem
import app.ui.dialog.ReportMenuItem
import app.languageselector.SelectorAdapter
import com.bratetra.alrovio.databinding.FragmentDiamondBinding
import app.util.UuidHelper
import app.util5.AppUtils
import androidx.work.WorkManager
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.entity.UserEntity
import com.bratetra.alrovio.ui.countoryselector.CountrySelectorActivity
import kotlinx.coroutines.launch
import app.analytics.AnswerActionResult
import app.analytics.PostQuestionWithCoinLogs
import app.purchase.RequiredCoinDialogFragment

/**
 * Click listener shared by many views: [type] selects the handler, [target] and [argument] are the values it works on.
 */
class ClickDispatcher(target: Any?, argument: Any?, type: Int) : View.OnClickListener {

    val target = target
    val argument = argument
    /**
     * Picks a branch below (the kinds that own files pass; the others stand in
     * ClickDispatcherLibraryParts.kt, and 27, passed only by a file that stays out, in its
     * ClickDispatcherStayingOutParts). Each branch casts target and argument without checks, so a
     * mismatched pair throws ClassCastException on the first click.
     */
    val type = type


    /**
     * The clicked view is ignored; everything the branches need comes from target and argument.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> (target as MenuAdapter).holderFactory.invoke((argument as MenuOption).action)
            // The listener receives the item's action, not the item itself.
            8 -> (argument as ProfileMenuItem).also { it ->
                ((target as StickerMenuAdapter).listener as (Any?) -> Any?).invoke(it.action)
            }
            9 -> {
                // The listener holds the fragment as primary and the list as secondary, and both
                // are cast without checks.
                val listener = (target as BlockUserAdapter).listener
                val blockedUser = argument as UserEntity
                // Starts the unblock of the user; its work is observed by the id returned.
                val uuid = UuidHelper.toUuid(blockedUser.id)
                val fragment = listener.primary as BlockUsersFragment
                val recyclerView = listener.secondary as RecyclerView
                // The work id comes from the user id, so this LiveData follows the work stored
                // under that UUID. Observing with viewLifecycleOwner stops updates once the
                // fragment's view is destroyed.
                val workInfo = WorkManager.getInstance(fragment.requireContext()).getWorkInfoByIdLiveData(uuid)
                // Each work state change is handed to CallbackDispatcher code 20 together with the
                // fragment and the RecyclerView.
                workInfo.observe(fragment.viewLifecycleOwner, CallbackDispatcher(fragment, recyclerView, 20)::invoke)
            }
            16 -> {
                val activity = target as CountrySelectorActivity
                val country = argument as CountryInfo
                ErrorReporter.logger.d(country.name)
                val countryId = country.id
                // The requesting intent's action picks the result format. An unmatched action sets
                // no result and leaves the activity open.
                when (activity.intent.action) {
                    "REQUEST_ADD_INTERESTED_COUNTRY" -> {
                        val intent = Intent()
                        // Interested-country requests return the id as a Long extra.
                        intent.putExtra("countryId", countryId.toLong())
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                    "REQUEST_ADD_WELL_KNOWN_COUNTRY",
                    "REQUEST_LIVE_BROADCAST_COUNTRY",
                    "REQUEST_CHANGE_WELL_KNOWN_COUNTRY" -> {
                        val intent = Intent()
                        // These three requests return the same id as a String, so their callers
                        // must read it as a string extra.
                        intent.putExtra("countryId", countryId.toString())
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                    "REQUEST_CHANGE_INTERESTED_COUNTRY" -> {
                        val intent = Intent()
                        // The caller's previous id is read from its Int extra "countryId" and
                        // defaults to -1 when absent, so an old id of 5 comes back as 5L.
                        intent.putExtra("oldCountryId", activity.intent.getIntExtra("countryId", -1).toLong())
                        intent.putExtra("countryId", countryId.toLong())
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                }
            }
            17 -> {
                val binding = target as FragmentDiamondBinding
                val fragment = argument as HelpFragment
                // Non-numeric input such as "12a", or a number too large for an Int, gives 0 coins
                // instead of throwing, while "250" gives 250.
                val coins = binding.amountInput.text.toString().toIntOrNull() ?: 0
                val isChecked = binding.checkBox.isChecked
                val viewModel = fragment.viewModel
                // The payout runs in viewModelScope, so it is cancelled when the view model is
                // cleared, not when the fragment's view goes away.
                viewModel.viewModelScope.launch {
                    DiamondPayoutLambda.VM(viewModel, coins, isChecked)(this)
                }
            }
            21 -> ((target as SelectorAdapter).callback as (TagInfo) -> Unit).invoke(argument as TagInfo)
            22 -> {
                val fragment = target as QuestionDetailFragment
                val path = argument as String
                val context = fragment.requireContext()
                // A file Uri is built from the local path, and the player receives it under
                // "video_uri".
                val localUri = Uri.fromFile(File(path))
                val intent = Intent(context, VideoPlayActivity::class.java)
                intent.putExtra("video_uri", localUri)
                ActivityNavigator.startActivity(fragment.requireContext(), intent)
            }
            14 -> {
                val paramsType = target as AnswerActionResult
                val dialog = argument as RequiredCoinDialogFragment
                // With no current user value, the log records 0 coins.
                val coins = dialog.userViewModel.text.value?.totalCoins ?: 0L
                val params = PostQuestionWithCoinLogs.Params(paramsType.value, "close", coins)
                AppUtils.postEvent(PostQuestionWithCoinLogs(params = params))
                // dismissAllowingStateLoss lets the dialog close even after the host has saved its
                // state.
                dialog.dismissAllowingStateLoss()
            }
            24 -> {
                // The cast only checks that the argument is a report item; the action sent is
                // REPORT whatever the item holds.
                argument as ReportMenuItem
                val event = AiAnswerOptionDialog.Action.REPORT
                (target as MenuAdapter).holderFactory.invoke(event)
            }
            25 -> {
                val option = argument as IconOption
                (target as MenuAdapter).holderFactory.invoke((option).action)
            }
            26 -> {
                // The menu item's own action is forwarded unchanged to the adapter.
                val action = (argument as QuestionMenuItem).action
                (target as MenuAdapter).holderFactory.invoke(action)
            }
        }
    }
}
