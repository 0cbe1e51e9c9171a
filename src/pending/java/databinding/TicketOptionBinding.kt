/*
 * Data-binding class for a ticket option layout that tracks pending changes in mDirtyFlags and
 * writes ticket counts to their views in executeBindings. invalidateAll marks everything dirty and
 * asks for a rebind. executeBindings takes and clears the mask under the object's lock, then
 * updates only the views whose bit, or the all bit 8, is set. sViewsWithIds maps layout view ids
 * to index numbers.
 */
package databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import com.bratetra.alrovio.R
import com.bratetra.alrovio.util.customView.FloatingHintView
import com.bratetra.alrovio.util.customView.TicketCountTextView
import com.bratetra.alrovio.util.customView.UseTicketOptionView

class TicketOptionBinding(
    bindingComponent: DataBindingComponent,
    root: View,
    buttonTicketHelp: ImageButton,
    ticketCountView: TicketCountTextView,
    layout: FrameLayout,
    priorityTicketHintBalloon: FloatingHintView,
    priorityTicketSuggestionTooltip: FloatingHintView,
    progressLayout: FrameLayout,
    ticketCountViewFromTop: TicketCountTextView,
    useTicketOptionView: UseTicketOptionView,
) : ViewDataBindingBase(
    bindingComponent,
    root,
    buttonTicketHelp,
    ticketCountView,
    layout,
    priorityTicketHintBalloon,
    priorityTicketSuggestionTooltip,
    progressLayout,
    ticketCountViewFromTop,
    useTicketOptionView,
) {

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.scrollView, 4)
            sViewsWithIds.put(R.id.layout, 5)
            sViewsWithIds.put(R.id.priority_ticket_suggestion_tooltip, 6)
            sViewsWithIds.put(R.id.ticket_count_view, 7)
            sViewsWithIds.put(R.id.button_ticket_help, 8)
            sViewsWithIds.put(R.id.priority_ticket_hint_balloon, 9)
            sViewsWithIds.put(R.id.progress_layout, 10)
        }
    }

    // Bit 1: available tickets, bit 2: free tickets, bit 4: tickets, bit 8: invalidate all
    @JvmField
    var mDirtyFlags: Long = 0L

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning 0x8 replaces any single bits already set, which is enough because every
            // branch of executeBindings also tests bit 8.
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit counts as a pending rebind.
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Returns false for every id, so no value can be set through this generic path.
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            // Clearing the mask inside the lock leaves any bit set after this point for a later
            // pass instead of wiping it.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val availableTicketsCount = mAvailableTicketsCount
        val freeTicketsCount = mFreeTicketsCount
        val ticketsCount = mTicketsCount
        var ticketsCountText: String? = null
        var freeTicketsCountText: String? = null

        // 0xa is bits 2 and 8, 0xc is bits 4 and 8, and 0x9 is bits 1 and 8. For example, flags
        // 0x4 refresh only the tickets text, while 0x8 refreshes all three.
        if ((dirtyFlags and 0xaL) != 0L) {
            // The count is passed as a string argument to the format resource.
            freeTicketsCountText = this.freeTicketCountView.resources.getString(
                R.string.question_create_option_free_tickets_count,
                freeTicketsCount.toString()
            )
        }
        if ((dirtyFlags and 0xcL) != 0L) {
            ticketsCountText = this.ticketCountView.resources.getString(
                R.string.question_create_option_tickets_count,
                ticketsCount.toString()
            )
        }
        if ((dirtyFlags and 0xaL) != 0L) {
            TextViewBindingAdapter.setText(this.freeTicketCountView, freeTicketsCountText)
        }
        if ((dirtyFlags and 0xcL) != 0L) {
            TextViewBindingAdapter.setText(this.ticketCountView, ticketsCountText)
        }
        if ((dirtyFlags and 0x9L) != 0L) {
            this.useTicketOptionView.setAvailableTicketsCount(availableTicketsCount)
        }
    }
}
