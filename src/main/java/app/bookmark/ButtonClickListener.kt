/*
 * Routes a view click to an action chosen by an integer code: onClick switches on buttons, casts
 * targetObject to the type that code expects, and runs its callback or dismisses its dialog. Rows
 * build it at bind time, such as ResultListConfig with code 0 and SearchQueryItem with code 1.
 */
package app.bookmark

import android.view.View
import app.ui.rows.MixedRowItem
import app.tutorial2.Tutorial4DialogFragment
import app.tutorial.TutorialHintDialog
import app.version.VersionUpDialog
import app.poll.PollHeaderRow
import app.coin.gift.GiftProductItemModel

// One listener class shared by many views; "buttons" selects the target type and action.
class ButtonClickListener(
    val targetObject: Any,
    val buttons: Int
) :
    View.OnClickListener {
    /**
     * A code paired with a target of another type fails with ClassCastException at click time, not
     * when the listener is built.
     */
    override fun onClick(view: View) {
        when (buttons) {
            0 -> ((targetObject as ResultListConfig).payload as Function0<*>).invoke()
            1 -> with(targetObject as SearchQueryItem) { (this.handler as Function1<String, Unit>).invoke(this.data as String) }
            4 -> (targetObject as TutorialHintDialog).dismissAllowingStateLoss()
            5 -> ((targetObject as MixedRowItem).data as Function0<*>).invoke()
            11 -> (targetObject as Tutorial4DialogFragment).dismissAllowingStateLoss()
            17 -> with(targetObject as VersionUpDialog) { dismiss() }
            18 -> (targetObject as PollHeaderRow).onVoteClick.invoke()
            23 -> with(targetObject as GiftProductItemModel) { onItemClicked.invoke(item) }

            // The other kinds, which no own file passes, stand in ButtonClickListenerLibraryParts.kt.
            else -> throw IllegalArgumentException("ButtonClickListener has no case $buttons")
        }
    }
}
