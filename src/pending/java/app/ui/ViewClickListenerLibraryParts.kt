/*
 * Handles a click by choosing a branch from `type` and casting the untyped `first` and `second`
 * fields to the two objects that branch needs. Those objects are a host view, adapter or fragment
 * and the data it shows. The constructor stores all three values, and `onClick` only reads them.
 * Nothing else is shared between calls. Because the pairing of `type` with payload types is never
 * checked, a mismatched pair fails with `ClassCastException` only when the click happens.
 */
package app.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.UserEntity
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.util.customView.CheckableImage
import com.bratetra.alrovio.util.customView.FeedbackButton
import com.bratetra.alrovio.util.customView.SentGiftView
import com.bratetra.alrovio.util.customView.UseTicketOptionView

import adapter.ItemClickHook
import adapter.ItemListAdapter
import app.answer.AnswerGiftClickListener
import app.answerlist.AnswerListBinder
import app.bundles.BundleFactory
import app.giftdialog.GiftDialogFragment
import app.alrovio.support.SharedHelper
import app.livedata.LiveDataObservers
import app.menu.MenuItemAdapter
import app.observers.CapturedObserver
import app.password.BlockUsersAdapter
import app.changepassword.BlockUsersFragment
import app.profile2.ProfileFragment
import app.profile2.ProfileMenuItem
import app.questiondetail.StickerMenuAdapter
import app.util.DataConverter
import app.worker.WorkManagerProvider
import billing.AiAnswerFeature
import billing.LandingFeatures
import billing.PremiumParams
import hooks.ItemEventHook
import items.ListItem

// The parts of app.ui.ViewClickListener (an R8 merge of the app's click listeners with library
// internals) that only library code reaches (FastAdapter's item click hook) and the kinds that no
// own file constructs. Moved here as they stand; this file stays out of the build.
class ViewClickListenerLibraryParts(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any `type` outside 0 to 6 falls to the last branch, which casts to `UseTicketOptionView`
        // and `Function0`. An unknown kind therefore fails there with a cast error.
        when (type) {
            // Kind 2 moved here from ViewClickListener: only app/questiondetail/StickerMenuAdapter
            // (constructed by no file) passes it.
            2 -> {
                val menuAdapter = first as StickerMenuAdapter
                val menuItem = second as ProfileMenuItem
                @Suppress("UNCHECKED_CAST")
                val onItemClick = menuAdapter.clickListener as Function1<Any?, Any?>
                // The adapter's stored callback is cast without generic checks, so the type of
                // `menuItem.action` is only tested inside the callback. The action is its sole
                // argument.
                onItemClick(menuItem.action)
            }
            0 -> {
                val viewHolder = first as RecyclerView.ViewHolder
                val hook = second as ItemEventHook
                val itemView = viewHolder.itemView
                // The adapter and item come from tags on the item view. A missing or differently
                // typed tag ends the click quietly rather than throwing.
                val adapter = itemView.getTag(R.id.fastadapter_item_adapter) as? ItemListAdapter ?: return
                val position = viewHolder.bindingAdapterPosition
                // `bindingAdapterPosition` is `NO_POSITION` while the holder is detached or its
                // position waits on a layout pass, so such clicks are dropped.
                if (position == RecyclerView.NO_POSITION) return
                val item = itemView.getTag(R.id.fastadapter_item) as? ListItem ?: return
                hook as ItemClickHook
                // The extensions are only reached when the adapter holds an item at this position.
                // With an empty extension map the click does nothing.
                if (adapter.getItem(position) != null) {
                    // Every registered extension fails the cast expected here
                    val extensions = adapter.extensions.values.iterator()
                    if (extensions.hasNext()) {
                        extensions.next()
                        throw ClassCastException()
                    }
                }
            }
            1 -> {
                val fragment = first as ProfileFragment
                val entity = second as UserPrefEntity
                val context = fragment.requireContext()
                // A premium pro user is sent to billing with `AiAnswerFeature.AI_ANSWER`, and
                // anyone else with `LandingFeatures.AUDIO`. Both use the same
                // "premium_mark_profile" string.
                fragment.startActivity(
                    SharedHelper.createBillingIntent(
                        context,
                        PremiumParams(
                            if (entity.isPremiumPro()) AiAnswerFeature.AI_ANSWER else LandingFeatures.AUDIO,
                            "premium_mark_profile"
                        ),
                        false
                    )
                )
            }
            3 -> {
                val usersAdapter = first as BlockUsersAdapter
                val blockedUser = second as UserEntity
                val action = usersAdapter.unblockAction
                // The work lookup uses a UUID derived from the blocked user's numeric id. It finds
                // work only if that work was enqueued under the same derived UUID.
                val uuid = DataConverter.getUUIDfromLong(blockedUser.id)
                val fragment = action.owner as BlockUsersFragment
                val recyclerView = action.target as RecyclerView
                val context = fragment.requireContext()
                val workInfo = WorkManagerProvider.getInstance(context).getWorkInfoByIdLiveData(uuid)
                // `viewLifecycleOwner` throws if the fragment has no view, so this branch needs
                // the fragment's view to exist when the click arrives.
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                LiveDataObservers.observe(workInfo, viewLifecycleOwner, CapturedObserver(fragment, recyclerView, 24))
            }
            4 -> {
                val listener = first as View.OnClickListener?
                val image = second as CheckableImage
                // The wrapped listener runs before `toggle()`, so it sees the checked state from
                // before the click. A null listener still toggles the image.
                listener?.onClick(view)
                image.toggle()
            }
            5 -> {
                // The button, its optional inner listener and the clicked view go to
                // `FeedbackButton.onButtonClick`, which holds the click behaviour for this kind.
                FeedbackButton.onButtonClick(first as FeedbackButton, second as View.OnClickListener?, view)
            }
            6 -> {
                val giftView = first as SentGiftView
                val answer = second as AnswerEntity
                val giftClickListener = giftView.giftClickListener
                // Without a gift click listener the click is ignored. Otherwise the dialog gets
                // the answer id under "answer_id" and opens in the answer list fragment's child
                // fragment manager.
                if (giftClickListener != null) {
                    val answerId = answer.id
                    val fragment = ((giftClickListener as AnswerGiftClickListener).owner as AnswerListBinder).fragment
                    val dialog = GiftDialogFragment()
                    dialog.arguments = BundleFactory.create("answer_id" to answerId)
                    dialog.show(fragment.childFragmentManager, GiftDialogFragment::class.simpleName)
                }
            }
            else -> {
                val optionView = first as UseTicketOptionView
                val onSelected = second as Function0<*>
                // The comparison is strict. With 4 tickets and 3 required, the checkbox is cleared
                // and `onSelected` runs. With 3 and 3, nothing happens.
                if (optionView.ticketCount > optionView.requiredCount) {
                    optionView.binding.checkbox.setChecked(false)
                    onSelected.invoke()
                }
            }
        }
    }
}
