package app.dispatch

import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.c_2
import android.view.View
import androidx.lifecycle.viewModelScope
import app.answer2.AnswerDetailState
import atomic.AtomicCounter
import coin.CoinHistoryFragment
import coin.CoinHistoryViewModel
import coin.LoadHistoryContinuation
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.ui.coin.data.CoinHistoryType
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import app.dialog.PermissionDeniedDialog
import app.events.UpdateProfileEvent
import formatting.StringFormatter
import coin.gift.GiftSelectionDialog
import coin.gift.GiftSource
import kotlinx.coroutines.launch
import app.contract.LanguageSelectorAdapter
import app.mapping.AnswerItemListener
import org.greenrobot.eventbus.EventBus
import pagination.CoinHistoryAdapter
import permission.AttachmentOption
import permission.PermissionRequestFragment
import app.premium2.PremiumSettingFragment
import profile.ProfileSelectorAdapter
import reactive.EventRelay
import app.actions.PendingAction
import selection.LanguageItemRunnable
import selection.PermissionRequest
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.jvm.internal.Ref

// Runs one of several deferred actions, chosen by caseId, on receiver with argument.
class DispatchTask(
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
    @JvmField val caseId: Int
) : Function0<Any?> {
    /**
     * Every case returns Unit.
     */
    override fun invoke(): Any? {
        val R = Unit
          when (caseId) {
              4 -> {
                  val self = receiver as AnswerItemListener
                  val onAddContextMenu = argument as PendingAction
                  val isContextualMenu = (self.counter as AtomicCounter).get()
                  // The pending action runs only while the counter reads zero; otherwise nothing
                  // happens.
                  if (isContextualMenu == 0) {
                      onAddContextMenu.invoke()
                  }
                  return R
              }
              6 -> {
                  val coinHistoryFragment = receiver as CoinHistoryFragment
                  val coinHistoryAdapter = argument as CoinHistoryAdapter
                  // Missing pagination counts as zero totals, so the checks below return without
                  // loading.
                  val totalObjects = coinHistoryFragment.pagination?.totalObjects ?: 0L
                  val totalPages = coinHistoryFragment.pagination?.totalPages ?: 0L
                  val totalItemCount = c_2.getItemCount(coinHistoryAdapter.entries)
                  // For example, with 45 objects in total, 40 entries loaded and page 2 of 3, page
                  // becomes 3 and that page is requested.
                  val hasMoreItems = totalObjects > totalItemCount
                  if (!hasMoreItems) {
                      return R
                  }
                  val canLoadMore = coinHistoryFragment.page < totalPages
                  if (!canLoadMore) {
                      return R
                  }
                  // The page is advanced before the launch, and the advanced value is the one
                  // passed to the load.
                  coinHistoryFragment.page++
                  val viewModel = coinHistoryFragment.viewModelDelegate.value as CoinHistoryViewModel
                  val paginationType = coinHistoryFragment.historyType.value as CoinHistoryType
                  val page = coinHistoryFragment.page
                  viewModel.viewModelScope.launch(block = LoadHistoryContinuation(viewModel, paginationType, page, null))
                  return R
              }
              7 -> {
                  val adapter = receiver as selector.SelectorAdapter
                  val request = argument as PermissionRequest
                  (adapter.events as EventRelay).onNext(request)
                  return R
              }
              9 -> {
                  val adapter = receiver as ProfileSelectorAdapter
                  val item = argument as LanguageItemRunnable
                  (adapter.events as EventRelay).onNext(item)
                  return R
              }
              10 -> {
                  val adapter = receiver as LanguageSelectorAdapter
                  val item = argument as LanguageItemRunnable
                  adapter.events.onNext(item)
                  return R
              }
              11 -> {
                  val option = receiver as AttachmentOption
                  val permissionRequestFragment = argument as PermissionRequestFragment
                  val permissionNeverAskAgainDialog = PermissionDeniedDialog()
                  val args = Bundle()
                  // The dialog reads its type from the option's enum name under this key.
                  args.putString("key_dialog_type", option.name)
                  permissionNeverAskAgainDialog.arguments = args
                  permissionNeverAskAgainDialog.show(permissionRequestFragment.childFragmentManager, "PermissionNeverAskAgainDialog")
                  return R
              }
              13 -> {
                  val objectRef = receiver as Function1<Any?, *>
                  val block = argument as Ref.ObjectRef<*>
                  objectRef(block.element)
                  return R
              }
              15 -> {
                  val context = receiver as Context
                  val bytes = argument as ByteArray
                  try {
                      // The bytes go to "hnid" in the app's files directory. FileOutputStream
                      // without append replaces any earlier content.
                      val absolutePath = context.filesDir.path + File.separator + "hnid"
                      FileOutputStream(File(absolutePath)).use {
                          it.write(bytes)
                          it.flush()
                      }
                  } catch (e: IOException) {
                      // failures to store the id are ignored
                  }
                  return R
              }
              23 -> {
                  val premiumSettingFragment = receiver as PremiumSettingFragment
                  val premiumSetting = argument as ProfileEntity
                  // The loading view is hidden before the profile event is posted.
                  premiumSettingFragment.binding.loadingView.visibility = View.GONE
                  EventBus.getDefault().post(UpdateProfileEvent(premiumSetting))
                  return R
              }
              24 -> {
                  val module = receiver as Ref.ObjectRef<Any?>
                  val block = argument as Function0<*>
                  module.element = block()
                  return R
              }
              else -> {
                  val answerDetailState = receiver as AnswerDetailState
                  val fragment = argument as QuestionDetailFragment
                  val giftSource = GiftSource.ANSWER
                  val dialog = StringFormatter.newDialog(answerDetailState.answerItem, null, 28)
                  // The fragment is set as the dialog's target with request code 601, so the
                  // dialog's result is routed back to that fragment.
                  dialog.setTargetFragment(fragment, 601)
                  dialog.show(fragment.requireActivity().supportFragmentManager,
                      GiftSelectionDialog::class.simpleName)
                  return R
              }
          }
    }

}
