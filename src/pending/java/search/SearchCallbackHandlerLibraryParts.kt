/*
 * Acts as a one-argument callback whose behaviour is fixed by the constructor's kind: each call
 * casts target to the host that kind expects, casts p1 to the argument it expects, and updates
 * that host's views, state or network work. Kinds 0 through 10 have their own branches, and every
 * other value falls through to the FloatingHintView branch. Most branches end in Unit, so callers
 * get no result from them. The handler holds no state of its own besides target and kind.
 */
package search

import app.account.ReportResult
import app.account.ReportState
import app.account.SettingClickListener
import action.ConversationPresenter
import android.text.Html
import androidx.core.content.ContextCompat
import app.binding.AbstractTicketSettingBinding
import app.bookmark.ButtonClickListener
import app.dialog.RegistrationFinishDialog
import app.changepassword.AccountSettingFragment
import app.changepassword.ActivationEmailFragment
import app.profile2.ErrorHost
import app.profile2.ProfileFragment
import app.ui.profileedit.ProfileEditFragment
import app.util.AppHelper
import block.ErrorState
import block.ResultState
import block.ResultSuccess
import chat.ChatMode
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.ui.home.HomeActivity
import com.bratetra.alrovio.util.customView.FloatingHintView
import compose.text.PagerOrientation
import compose.text.PagerState
import gesture.ConversationEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.functions.Function1
import placement.ClickEvent
import placement.DisplayItem
import executors.hide
import executors.show

/**
 * The kinds of [SearchCallbackHandler] that no own file passes (all but 8), moved here as they
 * stood; this file stays out of the build.
 */
class SearchCallbackHandlerLibraryParts(
    private val target: Any,
    private val kind: Int
) : Function1<Any, Any> {
    /**
     * Each kind expects a specific target and argument type; a mismatch throws ClassCastException.
     */
    override fun invoke(p1: Any): Any =
        when (kind) {
            // Kind 0: p1 says whether the search form's cancel button is shown, with a click
            // listener, or hidden. A null search form skips both.
            0 -> {
                val fragment = target as SearchFragment
                val showCancelButton = p1 as Boolean
                fragment.searchForm?.apply {
                    if (showCancelButton) {
                        cancelButton.show()
                        // The listener is set again on every true value, so it replaces the old
                        // one rather than piling up.
                        cancelButton.setOnClickListener(ButtonClickListener(this, 28))
                    } else {
                        cancelButton.hide()
                    }
                }
                Unit
            }
            1 -> {
                val presenter = target as ConversationPresenter
                val event = p1 as ConversationEvent
                val sessionId = event.id
                val state = presenter.sessionState
                // The chat is reopened and the event acknowledged only with an active session, a
                // non-empty draft and a laid-out renderer.
                val resume =
                    state.isActive() && state.currentChat().draft.text.isNotEmpty() && state.renderer?.layout() != null
                if (resume) {
                    presenter.openConversation(state.currentChat(), sessionId, false, ChatMode.EXPAND)
                }
                // The acknowledgement comes after openConversation, so the event is marked only
                // once the chat has been reopened with this event's id.
                if (resume) event.acknowledge()
                Unit
            }
            // Kind 2: the same click event is dispatched to each item in list order. p1 is cast
            // inside the loop, so an empty list never casts it and dispatches nothing.
            2 -> ((target as ArrayList<DisplayItem>).forEach{ ClickEvent.dispatch(p1 as ClickEvent, it, 0, 0) })
            // Kind 3 ignores p1 and resets the pager to the DEFAULT orientation.
            3 -> (target as PagerState).pager().setOrientation(PagerOrientation.DEFAULT)
            // Kind 4 ignores p1 and makes the dialog cancelable.
            4 -> (target as RegistrationFinishDialog).requireDialog().setCancelable(true)
            5 -> {
                val activity = target as HomeActivity
                // p1 is cast but never read, so a wrong type throws before the tabs are refreshed.
                p1 as UserPrefEntity
                activity.refreshAllTabs()
                Unit
            }
            6 -> {
                val fragment = target as ProfileEditFragment
                val userName = p1 as String
                val profileImage = fragment.presenter
                // The else branch calls check again to get the message, so validation runs twice
                // on that path.
                val validationResult = profileImage.validator.check(userName)
                when {
                    // second tells whether the name passed local checks; only then is the server
                    // asked, and an error from that call is shown as a duplicate name.
                    validationResult.second -> {
                        // The lookup runs on the io scheduler and is observed on the main thread.
                        // Adding it to the presenter's composite subscription ties it to that
                        // subscription's lifetime.
                        profileImage.compositeSubscription.add(
                            AppHelper.withBlock(
                                AppController.instance.component.network().newApiClient.fetchUser(
                                    userName
                                )
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                            ) { profileImage.view.setNameEditing() }
                                .onErrorAction {
                                    profileImage.view.setNameError(R.string.sign_up_duplicate_error_message)
                                    profileImage.view.setEditingEnabled(false)
                                }
                                .onCompleteAction { }
                                .subscribe()
                        )
                    }
                    else -> {
                        // first carries the local validation message to show.
                        profileImage.view.showNameError(profileImage.validator.check(userName).first)
                        // Both failure paths, local and server, disable editing.
                        profileImage.view.setEditingEnabled(false)
                    }
                }
                Unit
            }
            // Kind 7: a success stores its value in isLoading, an error shows the common error
            // message, and any other state is ignored.
            7 -> {
                val fragment = target as ProfileFragment
                val state = p1 as ResultState
                when (state) {
                    is ResultSuccess -> fragment.isLoading = state.value
                    is ErrorState -> fragment.showMessage(R.string.error_common_message)
                    else -> {}
                }
                Unit
            }
            // Kind 8 ignores p1 and shows the common error message on the host's fragment.
            8 -> {
                (target as ErrorHost).fragment.showMessage(R.string.error_common_message)
                Unit
            }
            // Kind 9 fills the ticket counter and the two translation rows from the profile.
            9 -> {
                val fragment = target as AccountSettingFragment
                val profileEntity = p1 as ProfileEntity
                val accountSettingView = fragment.accountSettingView
                val binding = accountSettingView.binding as AbstractTicketSettingBinding
                binding.ticketCounter.setRemainTicketCounter(profileEntity)
                val translationEntity = profileEntity.translation
                val context = accountSettingView.context
                // アルファ値を除いた RGB の16進表記
                val colorCode = Integer.toHexString(ContextCompat.getColor(context, R.color.primary))
                    .padStart(8, '0')
                    .substring(2)
                // padStart keeps low-alpha colours at 8 digits. For example, 0x00ABCDEF gives
                // "abcdef", then "00abcdef", then "abcdef". With colour 0xFF2196F3, a remaining
                // count of 3 and a max of 10, the text becomes <font
                // color="#FF2196f3">3</font>/10.
                binding.translationCount.messageText.text = Html.fromHtml(
                    "<font color=\"#FF" + colorCode + "\">" + translationEntity.remainingCount + "</font>/" +
                        translationEntity.maxCount
                )
                // Fills the string resource with the hours left until the count refreshes.
                binding.translationTime.messageText.text = context.getString(
                    R.string.account_google_translation_time,
                    translationEntity.hoursUntilNextCountRefresh
                )
                // A tap on the translation row goes to SettingClickListener with kind 0 and the
                // setting view.
                binding.translationRow.container.setOnClickListener(
                    SettingClickListener(
                        accountSettingView,
                        0
                    )
                )
                Unit
            }
            // Kind 10 shows a different string for Success and Failure. Any other ReportResult
            // throws NoWhenBranchMatchedException.
            10 -> {
                val fragment = target as ActivationEmailFragment
                val result = p1 as ReportResult
                when (result) {
                    ReportState.Success -> android.support.v4.media.session.b_2.O(
                        R.string.report_success_message,
                        fragment.requireContext()
                    )
                    ReportState.Failure -> android.support.v4.media.session.b_2.O(
                        R.string.error_common_message,
                        fragment.requireContext()
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            else -> {
                // Every kind above 10, or below 0, lands here. p1 must be a FloatingHintView too,
                // but only target is dismissed.
                val view = target as FloatingHintView
                p1 as FloatingHintView
                view.dismiss()
                Unit
            }
        }
}
